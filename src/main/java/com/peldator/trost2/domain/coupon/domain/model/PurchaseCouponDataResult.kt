package com.peldator.trost2.domain.coupon.domain.model

import androidx.annotation.Keep
import na.CouponData

@Keep
data class PurchaseCouponDataResult(val data: CouponData)
