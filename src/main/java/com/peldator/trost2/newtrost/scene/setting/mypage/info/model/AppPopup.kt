/*
 * Carries one popup's image, action ID, and button text, action and colors, each of which may be
 * null.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

@Keep
data class AppPopup(
    val actionID: String?,
    val imageURL: String?,
    val buttonAction: String?,
    val buttonText: String?,
    val buttonBgColor: String?,
    val buttonFontColor: String?,
)
