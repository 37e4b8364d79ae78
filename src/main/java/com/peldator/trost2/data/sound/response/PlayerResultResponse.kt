/*
 * Wraps a result flag, status code and message around a non-null PlayerDataResultResponse payload.
 */
package com.peldator.trost2.data.sound.response

import androidx.annotation.Keep

@Keep
data class PlayerResultResponse(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: PlayerDataResultResponse,
)
