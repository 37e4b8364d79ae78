/*
 * Holds a single Data payload in a field named data; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class LoadNewReviewResult(
    val data: Data
)
