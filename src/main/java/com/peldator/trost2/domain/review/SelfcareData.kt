/*
 * Carries one selfcare review's fields as plain data; only paymentID is non-null, so readers must
 * handle every other field being missing.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class SelfcareData(
    val reviewID: Int?,
    val solutionID: String?,
    val solutionTitle: String?,
    val solutionThumbnail: String?,
    val reviewPoint: Int?,
    val content: String?,
    val paymentID: Int,
    val hopeSubjectContent: String?,
    val recommendReason: List<String>?,
    val isFinished: Boolean?,
    val reviewBanner: ReviewBanner?,
    val afterReviewBanner: AfterReviewBanner?
)
