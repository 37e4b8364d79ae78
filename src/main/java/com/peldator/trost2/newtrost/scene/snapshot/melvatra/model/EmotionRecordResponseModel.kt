/*
 * A response envelope for emotion records: a success flag, a status code, a message and a data
 * payload.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.model

import io.realm.internal.Keep

@Keep
data class EmotionRecordResponseModel(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: Data
)
