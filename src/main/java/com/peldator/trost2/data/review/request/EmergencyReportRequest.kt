package com.peldator.trost2.data.review.request

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Same fields as DalneFenRequest; checkAnswers elements may mix Serializable types.
 */
@Keep
data class EmergencyReportRequest(
    val type: String,
    val checkAnswers: List<Serializable>,
    val counselingNo: Int
)
