/*
 * Immutable sound record whose fields are all nullable and default to null, so it can be built
 * from any subset of them.
 */
package com.peldator.trost2.data.sound.response

import androidx.annotation.Keep

@Keep
data class SoundMainDataResponse (
    val defaultVolumeSize: Int ?= null,
    val title: String ?= null,
    val content: String ?= null,
    val soundSrc: String ?= null,
    val coverImage: String ?= null,
    val volumeBackground: String ?= null,
    val thumbnailImage: String ?= null
)
