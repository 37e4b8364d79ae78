/*
 * Holds a banner's image URL and action string, both nullable.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class AfterReviewBanner(
    val imageURL: String?,
    val action: String?
)
