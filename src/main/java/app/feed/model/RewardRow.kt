/*
 * One reward row: a name, three labeled values in left, center and right positions, and a reward
 * message.
 */
package app.feed.model

import com.peldator.trost2.domain.mypage.data.LabeledValue

class RewardRow(
    val name: String,
    val left: LabeledValue,
    val center: LabeledValue,
    val right: LabeledValue,
    val rewardMessage: String
)
