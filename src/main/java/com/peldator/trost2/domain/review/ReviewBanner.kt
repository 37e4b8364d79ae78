/*
 * Pairs a banner image URL with an action string; either may be null.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class ReviewBanner(
    val imageURL: String?,
    val action: String?
)
