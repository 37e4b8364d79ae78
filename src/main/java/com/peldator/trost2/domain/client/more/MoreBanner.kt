package com.peldator.trost2.domain.client.more

import androidx.annotation.Keep

/**
 * Banner with a required image URL and an optional action type and URL.
 */
@Keep
data class MoreBanner(
    val actionUrl: String?,
    val actionType: String?,
    val imageUrl: String
)
