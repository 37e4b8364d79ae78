/*
 * Wraps ClientInfoResultData with result text, a numeric status and an optional message.
 */
package com.peldator.trost2.domain.mypage.data

import androidx.annotation.Keep

@Keep
data class ClientInfoResult(
    val result: String,
    val status: Long,
    val message: String? = null,
    val data: ClientInfoResultData
)
