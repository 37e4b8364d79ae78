/*
 * Wraps a Data payload with a result flag, a status code and a message.
 */
package com.peldator.trost2.data.maint.model

import androidx.annotation.Keep

@Keep
data class CartBadgeResponse(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: Data
)
