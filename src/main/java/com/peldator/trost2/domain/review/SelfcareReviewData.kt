package com.peldator.trost2.domain.review

import androidx.annotation.Keep

/**
 * Rating, check buttons, content and isFinished are var for editing in place; the five IDs stay
 * fixed.
 */
@Keep
data class SelfcareReviewData (
    var starRatingPoint: Int, //별점
    var checkBtn1: Boolean?, //1번 체크버튼
    var checkBtn2: Boolean?, //2번 체크버튼
    var checkBtn3: Boolean?, //3번 체크버튼
    var checkBtn4: Boolean?, //4번 체크버튼
    var checkBtn5: Boolean?, //5번 체크버튼
    var content: String, //후기 내용
    var hopeSubjectContent: String,
    val packageID: Int,
    val solutionID: String,
    val seasonID: Int,
    val reviewID: Int,
    val paymentID: Int,
    var isFinished: Boolean, //완료 여부
)
