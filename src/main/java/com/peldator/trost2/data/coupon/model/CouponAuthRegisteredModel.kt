/*
 * Holds the outcome of registering a coupon auth: a success flag and a message.
 */
package com.peldator.trost2.data.coupon.model

import androidx.annotation.Keep

@Keep
data class CouponAuthRegisteredModel(
    val result: Boolean,
    val message: String
)
