/*
 * Models an alert with a title, a message and two titled links. Every field is nullable, so any of
 * them may be absent.
 */
package com.peldator.trost2.retrofit

import androidx.annotation.Keep

@Keep
data class ActionAlert(val title: String?,
                       val message: String?,
                       val positiveTitle: String?,
                       val positiveLink: String?,
                       val negativeTitle: String?,
                       val negativeLink: String?)
