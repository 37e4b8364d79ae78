/*
 * Carries one self-care review for a payment: rating, recommendation reasons, free text, hoped-for
 * subject text and a finished flag.
 */
package com.peldator.trost2.data.review.request

import androidx.annotation.Keep

@Keep
data class SelfcareReviewDataRequest(
    val type: String,
    val solution: String,
    val reviewPoint: Int,
    val recommendReason: List<String>,
    val content: String,
    val hopeSubjectContent: String,
    val paymentID: Int,
    val isFinished: Boolean,
)
