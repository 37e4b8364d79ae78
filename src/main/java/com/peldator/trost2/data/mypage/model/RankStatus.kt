/*
 * Pairs a name with three non-null labeled values, ordered left, center and right.
 */
package com.peldator.trost2.data.mypage.model

import androidx.annotation.Keep
import com.peldator.trost2.domain.mypage.data.LabeledValue

@Keep
class RankStatus(
    val name: String,
    val left: LabeledValue,
    val center: LabeledValue,
    val right: LabeledValue
)
