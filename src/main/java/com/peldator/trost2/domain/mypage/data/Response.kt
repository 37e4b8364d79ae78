/*
 * A generic envelope that wraps a typed payload with a success flag, a status and a message.
 */
package com.peldator.trost2.domain.mypage.data

import androidx.annotation.Keep

@Keep
class Response<T>(
    val result: Boolean,
    val status: String,
    val message: String,
    val data: T
)
