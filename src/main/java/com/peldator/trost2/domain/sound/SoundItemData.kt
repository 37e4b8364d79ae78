/*
 * Immutable record of one sound entry: its default volume, its text fields, and the source strings
 * for its audio and images.
 */
package com.peldator.trost2.domain.sound

import androidx.annotation.Keep

@Keep
data class SoundItemData(
    val defaultVolumeSize: Int,
    val title: String,
    val content: String,
    val description: String,
    val thumbnailImage: String,
    val soundSrc: String,
    val coverImage: String,
    val volumeBackground: String
)
