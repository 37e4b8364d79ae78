/*
 * Groups a title, a subtitle, an action button title and URL, type and target strings, and a list
 * of InnerContent entries.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class Content(
    val actionButtonTitle: String,
    val actionUrl: String,
    val contents: List<InnerContent>,
    val subTitle: String,
    val title: String,
    val type: String,
    val target: String
)
