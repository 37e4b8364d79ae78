/*
 * Holds one emotion group's identifier together with its list of emotions.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.model

import io.realm.internal.Keep

@Keep
data class Data (
    val emotionGroupID: String,
    val emotions: List<Emotion>
)
