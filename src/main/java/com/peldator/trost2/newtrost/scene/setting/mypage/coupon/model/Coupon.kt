/*
 * Immutable value type for one coupon, with its discount amounts nested in a DiscountPrices value.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.coupon.model

import io.realm.internal.Keep

/**
 * All fields are non-null, and the dates and discountPercent are Strings, so any parsing is left
 * to whoever reads them.
 */
@Keep
data class Coupon(
    val isActive: Boolean,
    val isPointPaymentCoupon: Boolean,
    val generatedAt: String,
    val partnerID: String,
    val type: String,
    val subType: String,
    val couponID: String,
    val discountPercent: String,
    val title: String,
    val subTitle: String,
    val paymentDescription: String,
    val description: String,
    val subDescription: String,
    val counselingType: String,
    val discountPrices: DiscountPrices,
    val referer: String,
    val finishedAt: String,
    val noticeGuide: String,
    val warningGuide: String
)
