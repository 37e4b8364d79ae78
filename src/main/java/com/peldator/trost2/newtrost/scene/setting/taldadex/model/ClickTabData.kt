/*
 * Immutable value pairing a PointTab with an integer offset; equality compares both fields.
 */
package com.peldator.trost2.newtrost.scene.setting.taldadex.model

import io.realm.internal.Keep
import app.taldadex.PointTab

@Keep
data class ClickTabData(
    val tabType: PointTab,
    val offset: Int,
)
