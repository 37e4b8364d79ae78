package com.peldator.trost2.retrofit

import androidx.annotation.Keep

@Keep
data class ItemContent(
    val paymentTypeItem: String,
    val paymentItemCount: Long,     // 결제코드 수
    val expiredAt: String,          // 만료일
    val guide: String,
    val title: String,
    val contents: List<Any>,
    val isOnDefaultSale: Boolean,
    val isOnCouponWithDefaultSale: Boolean,
    val originalPrice: Long,        // 오리지널 금액
    val discountPrice: Long,        // 할인 금액
    val discountPriceGuide: String, // 할인 가이드
    val ctaButtonText: String,      // 결제 버튼 텍스트
    val itemGuide: String? = null
)
