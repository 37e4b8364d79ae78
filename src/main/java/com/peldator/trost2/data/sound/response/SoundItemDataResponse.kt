/*
 * Immutable record of one sound's default volume, texts and media sources, with every field
 * required and non-null.
 */
package com.peldator.trost2.data.sound.response

import androidx.annotation.Keep

@Keep
data class SoundItemDataResponse (
    val defaultVolumeSize: Int,
    val title: String,
    val content: String,
    val description: String,
    val thumbnailImage: String,
    val soundSrc: String,
    val coverImage: String,
    val volumeBackground: String
)
