/*
 * Pairs a title string with a RankStatus value; neither may be null.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

@Keep
data class SyveVo(
    val title: String,
    val rankStatus: RankStatus
)
