/*
 * Holds an integer point total alongside one required PointHistory, nesting the history beneath
 * it.
 */
package com.peldator.trost2.newtrost.scene.setting.taldadex.model

import io.realm.internal.Keep

@Keep
data class Data(
    val totalPoint: Int,
    val pointHistory: PointHistory
)
