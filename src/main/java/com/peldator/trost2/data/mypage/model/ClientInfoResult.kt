/*
 * Wraps the client info reply, pairing the call's result, status and optional message with its
 * data payload; message defaults to null.
 */
package com.peldator.trost2.data.mypage.model

import androidx.annotation.Keep

@Keep
data class ClientInfoResult(
    // api result
    val result: String,
    val status: Long,
    val message: String? = null,
    // api data
    val data: ClientInfoResultData,
)
