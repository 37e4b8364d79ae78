/*
 * Carries one survey answer (text content, an integer point and a counseling number), with every
 * field non-null.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class SatisfactionSurveyRequest(
    val type: String,
    val device: String,
    val content: String,
    val point: Int,
    val counselingNo: Int
)
