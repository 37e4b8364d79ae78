/*
 * Groups a review's fields with an optional ReviewBanner and AfterReviewBanner; every property is
 * nullable, so any of them may be absent.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class Data(
    // review properties
    val reviewID: Int?,
    val reviewComment: String?,
    val reviewPoint: Int?,
    val isReviewSubmitted: Boolean?,
    val recommendReason: String?,
    val partners: Partners?,

    // banner properties
    val reviewBanner: ReviewBanner?,

    // after review banner properties
    val afterReviewBanner: AfterReviewBanner?,
)
