/*
 * Coupon response: result flag, status code, message and the coupon data payload.
 */
package com.peldator.trost2.domain.coupon.domain.model

import androidx.annotation.Keep
import app.coupon.CouponDataResult as CouponData

@Keep
data class CouponDataResponse(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: CouponData
)
