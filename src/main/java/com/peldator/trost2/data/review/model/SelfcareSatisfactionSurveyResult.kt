/*
 * Wraps one SelfcareSatisfactionData value in a single data field.
 */
package com.peldator.trost2.data.review.model

import androidx.annotation.Keep

@Keep
data class SelfcareSatisfactionSurveyResult(
    val data: SelfcareSatisfactionData
)
