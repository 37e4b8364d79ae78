/*
 * Holds one sound's text, images, type, item list, recommended solutions and follow flag;
 * soundMain is nullable and defaults to null when not given.
 */
package com.peldator.trost2.data.sound.response

import androidx.annotation.Keep

@Keep
data class PlayerDataResultResponse(
    val title: String,
    val content: String,
    val contentOutline: String,
    val backgroundImage: String,
    val coverImage: String,
    val soundType: String,
    val soundMain: SoundMainDataResponse? = null,
    val soundItems: List<SoundItemDataResponse>,
    val recommendSolutions: List<RecommendSolutionResponse>,
    val isFollowed: Int,
)
