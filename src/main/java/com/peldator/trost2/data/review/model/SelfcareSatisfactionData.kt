/*
 * Identifies one self-care session by season, session and package IDs plus text fields; every
 * field is non-null.
 */
package com.peldator.trost2.data.review.model

import androidx.annotation.Keep

@Keep
data class SelfcareSatisfactionData(
    val seasonID: Int,
    val sessionID: Int,
    val packageID: Int,
    val sessionInfo: String,
    val sessionTitle: String,
    val counselingCount: String,
    val solutionID: String
)
