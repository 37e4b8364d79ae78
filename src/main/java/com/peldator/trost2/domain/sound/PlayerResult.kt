/*
 * Wraps PlayerDataResult with a result flag, numeric status and message.
 */
package com.peldator.trost2.domain.sound

import androidx.annotation.Keep

@Keep
data class PlayerResult(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: PlayerDataResult
)
