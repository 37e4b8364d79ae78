/*
 * Wrapper that holds one SelfcareSatisfactionData value in its data field.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class SelfcareSatisfactionSurveyResult(
    val data: SelfcareSatisfactionData
)
