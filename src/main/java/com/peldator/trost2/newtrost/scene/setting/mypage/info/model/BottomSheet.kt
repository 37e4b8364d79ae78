/*
 * Carries one bottom sheet's action ID, title, description, image, and OK button title and action,
 * each of which may be null.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

@Keep
data class BottomSheet(
    val actionID: String?,
    val title: String?,
    val description: String?,
    val imageURL: String?,
    val okButtonTitle: String?,
    val okButtonAction: String?,
)
