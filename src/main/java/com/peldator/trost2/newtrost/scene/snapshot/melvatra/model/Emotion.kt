/*
 * Describes one emotion by category index, name and description, with three separate image URLs.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.model

import io.realm.internal.Keep

@Keep
data class Emotion(
    val emotionCategoryIdx: Int,
    val emotionName: String,
    val description: String,
    val buttonImageUrl: String,
    val screenImageUrl: String,
    val polaroidImageUrl: String
)
