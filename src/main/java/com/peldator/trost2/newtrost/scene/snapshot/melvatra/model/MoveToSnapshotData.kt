/*
 * Carries the chosen emotion category, image URL and description from the flash animation into the
 * snapshot screen's intent.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.model

import io.realm.internal.Keep

@Keep
data class MoveToSnapshotData(
    val emotionCategoryIdx: Int,
    val polaroidImageUrl: String,
    val description: String
)
