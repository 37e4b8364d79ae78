/*
 * Holds a satisfaction survey submission with a required point and counseling number.
 */
package com.peldator.trost2.data.review.request

import androidx.annotation.Keep

/**
 * content and the three feedback fields default to empty strings, so callers can leave them out.
 */
@Keep
data class SatisfactionSurveyRequest(
    val type: String,
    val device: String,
    val content: String = "",
    val point: Int,
    val counselingNo: Int,
    val feedbackForSystem: String = "",
    val feedbackForPartner: String = "",
    val feedbackForTrost: String = ""
)
