/*
 * Carries a poll ID and whether it is liked; @Keep stops code shrinking from stripping it.
 */
package com.peldator.trost2.domain.mental

import androidx.annotation.Keep

@Keep
data class MentalPostLikeData (
    val pollID: Int,
    val isLiked: Boolean
)
