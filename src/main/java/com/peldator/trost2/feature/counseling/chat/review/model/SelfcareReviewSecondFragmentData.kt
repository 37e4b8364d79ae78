/*
 * Holds an immutable payment ID, content text and session ID; @Keep stops shrinkers renaming them.
 */
package com.peldator.trost2.feature.counseling.chat.review.model

import androidx.annotation.Keep

@Keep
data class SelfcareReviewSecondFragmentData(
    val paymentID: Int,
    val content: String,
    val sessionID: Int
)
