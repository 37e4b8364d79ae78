/*
 * A reward row built for each RewardSection entry. Its left, center and right LabeledValue entries
 * are passed through as given, with the section's target.
 */
package com.peldator.trost2.domain.mental

import com.peldator.trost2.domain.mypage.data.LabeledValue

class RewardItem(
    val name: String,
    val left: LabeledValue,
    val center: LabeledValue,
    val right: LabeledValue,
    val rewardMessage: String,
    target: String
) : SyveVoItemUiModel(target)
