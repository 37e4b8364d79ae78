/*
 * Carries one login outcome: success flag, status code, type and message, all with defaults.
 */
package com.peldator.trost2.domain.intro.login

import androidx.annotation.Keep

@Keep
data class LoginMessageResult(
    var result: Boolean = false,
    var status: Int = 0,
    var type: String = "",
    var message: String = ""
)
