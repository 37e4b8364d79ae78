/*
 * Holds one property as name, value and type strings, each of which may be null.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

@Keep
data class DataUserProperty(
    val propertyName: String?,
    val propertyValue: String?,
    val propertyType: String?,
)
