/*
 * Wraps a single CounselingInfo together with a boolean result, an integer status and a message.
 */
package com.peldator.trost2.domain.chatroom.data

import androidx.annotation.Keep

@Keep
data class CounselingInfoResponse(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: CounselingInfo
)
