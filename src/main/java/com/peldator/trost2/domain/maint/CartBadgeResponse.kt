/*
 * Response envelope: result flag, status code, message and a nested Data payload.
 */
package com.peldator.trost2.domain.maint

import androidx.annotation.Keep

@Keep
data class CartBadgeResponse(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: Data
)
