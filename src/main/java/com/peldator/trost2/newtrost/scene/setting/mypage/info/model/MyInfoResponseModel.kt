/*
 * Wraps Data with a result flag, a status code and a message; all four are non-null.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

@Keep
data class MyInfoResponseModel(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: Data
)
