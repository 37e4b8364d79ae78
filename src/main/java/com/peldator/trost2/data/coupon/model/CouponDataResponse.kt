/*
 * Wraps a CouponDataResult together with a result flag, a status code and a message.
 */
package com.peldator.trost2.data.coupon.model

import app.coupon.CouponDataResult

import androidx.annotation.Keep

@Keep
data class CouponDataResponse(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: CouponDataResult
)
