/*
 * Immutable value holder for season, session and package IDs with text fields; the count and
 * solution ID are strings, not numbers.
 */
package com.peldator.trost2.domain.review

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
