/*
 * Pairs an optional title with an optional RankStatus, and either may be null.
 */
package com.peldator.trost2.domain.mypage.data

import androidx.annotation.Keep

@Keep
data class SyveVo(
    val title: String?,
    val rankStatus: RankStatus?
)
