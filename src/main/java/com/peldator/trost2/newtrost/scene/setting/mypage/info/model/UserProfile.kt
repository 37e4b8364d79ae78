/*
 * Carries one profile image address, which may be null.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

@Keep
data class UserProfile(
    val imageURL: String?
)
