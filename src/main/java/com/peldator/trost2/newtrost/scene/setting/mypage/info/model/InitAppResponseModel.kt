/*
 * Wraps InitAppData with a result flag, a status code and a message; data itself is non-null.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

@Keep
data class InitAppResponseModel(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: InitAppData
)
