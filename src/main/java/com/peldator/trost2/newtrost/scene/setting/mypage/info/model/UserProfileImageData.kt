/*
 * Pairs a name string with a src string as one immutable value.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

@Keep
data class UserProfileImageData(
    val name: String,
    val src: String
)
