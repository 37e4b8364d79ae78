/*
 * Groups earned count and point sums, unread point sums, and a list of TotalHistory entries; no
 * field accepts null.
 */
package com.peldator.trost2.newtrost.scene.setting.taldadex.model

import io.realm.internal.Keep

@Keep
data class PointHistory(
    val earnTotalCount: Int,
    val earnTotalPoint: Int,
    val totalHistory: List<TotalHistory>,
    val unReadEarnTotalPoint: Int,
    val unReadEarnTotalRandomPoint: Int
)
