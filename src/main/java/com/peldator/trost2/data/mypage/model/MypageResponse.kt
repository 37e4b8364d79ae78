/*
 * Generic envelope with a result flag, a string status, a message and a payload of type T.
 */
package com.peldator.trost2.data.mypage.model

import androidx.annotation.Keep

@Keep
class MypageResponse<T>(
    val result: Boolean,
    val status: String,
    val message: String,
    val data: T
)
