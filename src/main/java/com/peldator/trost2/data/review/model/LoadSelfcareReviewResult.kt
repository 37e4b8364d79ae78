/*
 * Wraps exactly one non-null SelfcareData under the single property data.
 */
package com.peldator.trost2.data.review.model

import androidx.annotation.Keep

@Keep
data class LoadSelfcareReviewResult(
    val data: SelfcareData
)
