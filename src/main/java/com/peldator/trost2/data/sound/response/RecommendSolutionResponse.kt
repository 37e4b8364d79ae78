/*
 * Describes one recommended solution: its offset, images, identifier, link, title, description,
 * badge, type and sales status text.
 */
package com.peldator.trost2.data.sound.response

import androidx.annotation.Keep

@Keep
data class RecommendSolutionResponse(
    val offset: OffsetResponse,
    val image: String,
    val solutionID: String,
    val url: String,
    val icon: String,
    val title: String,
    val description: String,
    val badge: String,
    val solutionType: String,
    val salesStatusText: String,
)
