/*
 * Pairs a name with three labeled values, placed left, center and right.
 */
package com.peldator.trost2.domain.mypage.data

import androidx.annotation.Keep

@Keep
class RankStatus(
    val name: String,
    val left: LabeledValue,
    val center: LabeledValue,
    val right: LabeledValue,
)
