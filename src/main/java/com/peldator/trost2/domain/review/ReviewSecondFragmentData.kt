/*
 * Holds a rating and suggestion text as vars, so callers can change both in place.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class ReviewSecondFragmentData(
    var feelRating: Int,
    var suggestionText: String
)
