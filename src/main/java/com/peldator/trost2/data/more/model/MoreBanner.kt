/*
 * Describes a banner with a required image URL, plus an optional action type and action URL.
 */
package com.peldator.trost2.data.more.model

import androidx.annotation.Keep

@Keep
data class MoreBanner(
    val actionUrl: String?,
    val actionType: String?,
    val imageUrl: String,
)
