/*
 * Wraps a Data payload with a result flag, status code and message.
 */
package com.peldator.trost2.data.retrofit

import androidx.annotation.Keep

@Keep
data class PaymentInfoResponse(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: Data
)
