/*
 * Wraps exactly one non-null Data under the single property data.
 */
package com.peldator.trost2.data.review.model

import androidx.annotation.Keep

@Keep
data class LoadNewReviewResult(
    val data: Data
)
