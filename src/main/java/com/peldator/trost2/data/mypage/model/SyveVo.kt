/*
 * Pairs an optional title with an optional RankStatus; either may be null.
 */
package com.peldator.trost2.data.mypage.model

import androidx.annotation.Keep

@Keep
data class SyveVo(
    val title: String?,
    val rankStatus: RankStatus?
)
