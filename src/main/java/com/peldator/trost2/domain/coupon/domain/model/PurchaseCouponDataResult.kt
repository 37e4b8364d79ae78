/*
 * Wraps the coupon data of a purchase in one field, kept from shrinking.
 */
package com.peldator.trost2.domain.coupon.domain.model

import androidx.annotation.Keep
import app.coupon.CouponDataResult as CouponData

@Keep
data class PurchaseCouponDataResult(val data: CouponData)
