/*
 * Describes an alert with a title, a message and positive and negative actions, each a title plus
 * a link; every field may be null.
 */
package com.peldator.trost2.data.retrofit

import androidx.annotation.Keep

@Keep
data class ActionAlert(
    val title       : String?,
    val message     : String?,
    val positiveTitle: String?,
    val positiveLink : String?,
    val negativeTitle: String?,
    val negativeLink: String?
)
