/*
 * Immutable record for a main sound entry, with the same fields as SoundItemData except that it
 * has no description.
 */
package com.peldator.trost2.domain.sound

import androidx.annotation.Keep

@Keep
data class SoundMainData(
    val defaultVolumeSize: Int,
    val title: String,
    val content: String,
    val soundSrc: String,
    val coverImage: String,
    val volumeBackground: String,
    val thumbnailImage: String
)
