/*
 * Immutable value holder pairing payment and session IDs with text content.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class SelfcareReviewSecondFragmentData(
    val paymentID: Int,
    val content: String,
    val sessionID: Int
)
