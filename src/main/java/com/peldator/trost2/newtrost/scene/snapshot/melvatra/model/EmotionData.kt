/*
 * Pairs one image URL with a title in a plain immutable value holder.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.model

import io.realm.internal.Keep

@Keep
data class EmotionData(
    val imageUrl: String,
    val title: String
)
