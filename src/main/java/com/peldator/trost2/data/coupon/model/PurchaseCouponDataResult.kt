/*
 * Wraps one CouponDataResult under a data field, with no status or message.
 */
package com.peldator.trost2.data.coupon.model

import app.coupon.CouponDataResult

import androidx.annotation.Keep

@Keep
data class PurchaseCouponDataResult(
    val data: CouponDataResult
)
