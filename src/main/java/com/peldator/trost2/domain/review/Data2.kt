package com.peldator.trost2.domain.review

import androidx.annotation.Keep

/**
 * Kept from shrinking; unlike Data, every field here is non-null, so each must be provided.
 */
@Keep
data class Data2(
    // review properties
    val satisfactionId:Int,
    val point: Int,
    val comment: String,
    val isSatisfactionFinished: Boolean,
    val isSatisfactionPushSent: Boolean,

    // 상품 선택
    val paymentItem: Int,
    // 상지원자 고유 ID
    val partnerID:String,
    // 결제 상태
    val paymentTypeItem: String,
    // 결제일
    val paymentTypeDate: String,
    // 상담 하는 사람 정보
    val counselingInfo: String,
    // 상담 회수
    val counselingCount: Int,
)
