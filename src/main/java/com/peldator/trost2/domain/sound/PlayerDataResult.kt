/*
 * Groups one player entry's text, image strings, sound type, main sound and sound items.
 */
package com.peldator.trost2.domain.sound

import androidx.annotation.Keep

/**
 * Only recommendSolutions may be null; every other field is required.
 */
@Keep
data class PlayerDataResult(
    val title: String,
    val content: String,
    val contentOutline: String,
    val backgroundImage: String,
    val coverImage: String,
    val soundType: String,
    val soundMain: SoundMainData,
    val soundItems: List<SoundItemData>,
    val recommendSolutions: List<RecommendSolution>?
)
