/*
 * Carries a self-care satisfaction survey answer tied to a payment and a session, with free text
 * and device.
 */
package com.peldator.trost2.data.review.request

import androidx.annotation.Keep

@Keep
data class SelfcareSatisfactionSurveyRequest(
    val type: String,
    val solution: String,
    val paymentID: Int,
    val content: String,
    val device: String,
    val sessionID: Int,
)
