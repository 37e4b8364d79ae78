/*
 * Immutable value for one sellable item, holding its original and discounted prices, discount
 * flags, expiry and display texts.
 */
package com.peldator.trost2.data.retrofit

import androidx.annotation.Keep

@Keep
data class ItemContent(
    val paymentTypeItem: String,
    val paymentItemCount: Long,
    val expiredAt: String,
    val guide: String,
    val title: String,
    val contents: List<Any>,
    val isOnDefaultSale: Boolean,
    val isOnCouponWithDefaultSale: Boolean,
    val originalPrice: Long,
    val discountPrice: Long,
    val discountPriceGuide: String,
    val ctaButtonText: String,
    val itemGuide: String? = null
)
