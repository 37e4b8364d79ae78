/*
 * A content block: titles, action button text and URL, nested InnerContent items, type, target.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class Content(
    val actionButtonTitle: String,
    val actionUrl: String,
    val contents: List<InnerContent>,
    val subTitle: String,
    val title: String,
    val type: String,

    val target: String,
)
