package com.peldator.trost2.domain.review

import androidx.annotation.Keep

// Selfcare 서비스의 Review 작성 요청 데이터입니다.
@Keep
data class SelfcareReviewDataRequest(
    val type: String, // 결제 type
    val solution: String,
    val reviewPoint: Int, // 만족도 별점
    val recommendReason: List<String>, // 추천 이유
    val content: String, // 만족사항
    val hopeSubjectContent: String, // 고민 상담 희망 내용
    val paymentID: Int,
    val isFinished: Boolean
)
