/*
 * Holds three Center values, named left, center and right, as one immutable record.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep
import com.peldator.trost2.domain.mental.data.Center

@Keep
data class RankStatus(
    val left: Center,
    val center: Center,
    val right: Center
)
