/*
 * Groups one review's score, comment, status and reason with nested partner and banner objects;
 * every property is nullable, so absent values arrive as null.
 */
package com.peldator.trost2.data.review.model

import androidx.annotation.Keep

@Keep
data class Data(
    val reviewID: Int?,
    val reviewComment: String?,
    val reviewPoint: Int?,
    val isReviewSubmitted: Boolean?,
    val recommendReason: String?,
    val partners: Partners?,
    val reviewBanner: ReviewBanner?,
    val afterReviewBanner: AfterReviewBanner?
)
