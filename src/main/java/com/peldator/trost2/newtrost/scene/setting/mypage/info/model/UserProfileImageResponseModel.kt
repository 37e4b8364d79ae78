/*
 * Wraps a result flag, a status code and a message around a list of UserProfileImageData entries.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

@Keep
data class UserProfileImageResponseModel(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: List<UserProfileImageData>
)
