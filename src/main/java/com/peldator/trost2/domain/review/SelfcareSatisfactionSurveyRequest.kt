/*
 * Immutable value holder grouping survey text fields with payment and session IDs.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class SelfcareSatisfactionSurveyRequest(
    val type: String,
    val solution: String,
    val paymentID: Int,
    val content: String,
    val device: String,
    val sessionID: Int
)
