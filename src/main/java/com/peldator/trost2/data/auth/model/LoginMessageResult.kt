package com.peldator.trost2.data.auth.model

import androidx.annotation.Keep

/**
 * The defaults let any field be absent: result false, status 0, empty type and message.
 */
@Keep
data class LoginMessageResult(
    /**
     * API 성공 여부
     */
    var result:Boolean = false,

    /**
     * API 응답 코드
     */
    var status: Int = 0,

    /**
     * 응답 메시지 종류
     */
    var type: String = "",

    /**
     * 응답 메시지 내용
     */
    var message: String = ""
)
