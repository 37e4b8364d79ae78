/*
 * Coupon registration result: a success flag and message, kept from code shrinking.
 */
package com.peldator.trost2.domain.coupon.domain.model

import androidx.annotation.Keep

@Keep
data class CouponAuthRegisteredModel(
    val result: Boolean,
    val message: String
)
