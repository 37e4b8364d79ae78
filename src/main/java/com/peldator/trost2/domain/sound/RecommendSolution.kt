/*
 * Describes one recommended solution with an Offset, an ID, a URL, image strings and display text.
 */
package com.peldator.trost2.domain.sound

import androidx.annotation.Keep

@Keep
data class RecommendSolution(
    val offset: Offset,
    val image: String,
    val solutionID: String,
    val url: String,
    val icon: String,
    val title: String,
    val description: String,
    val badge: String,
    val solutionType: String,
    val salesStatusText: String
)
