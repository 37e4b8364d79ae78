/*
 * Pairs a nullable banner image URL with a nullable action string.
 */
package com.peldator.trost2.data.review.model

import androidx.annotation.Keep

@Keep
data class ReviewBanner(
    val imageURL: String?,
    val action: String?,
)
