/*
 * Holds a result flag, numeric status, message and a Data payload.
 */
package com.peldator.trost2.retrofit

import androidx.annotation.Keep

@Keep
data class PaymentInfoResponse(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: Data
)
