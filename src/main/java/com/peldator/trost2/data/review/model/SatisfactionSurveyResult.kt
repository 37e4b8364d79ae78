/*
 * Wraps a non-null Data2 payload together with a non-null message.
 */
package com.peldator.trost2.data.review.model

import androidx.annotation.Keep

@Keep
data class SatisfactionSurveyResult(
    val `data`: Data2,
    val message: String
)
