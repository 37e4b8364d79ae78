/*
 * Holds a type, a list of check answers and a counseling number.
 */
package com.peldator.trost2.data.review.request

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Any Serializable value fits in checkAnswers, so one list can mix element types.
 */
@Keep
data class DalneFenRequest(
    val type: String,
    val checkAnswers: List<Serializable>,
    val counselingNo: Int
)
