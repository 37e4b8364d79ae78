/*
 * Wraps one emotion category index as a single-field parameter object.
 */
package com.peldator.trost2.newtrost.scene.snapshot.snapshot.model

import io.realm.internal.Keep

@Keep
data class AddEmotionRecordsParam(
    val emotionCategoryIdx: Int
)
