/*
 * Lists the actions the sound player can dispatch, each carrying the data its handler needs, such
 * as a stop time together with its index and display string.
 */
package com.peldator.trost2.feature.soundplayer

import mvi.base.Action
import player.ui.PlayerMode

sealed interface PlayerAction : Action {
    data class SetStopTime(val time: Int, val timeIndex: Int, val timeString: String) : PlayerAction
    data object OnClickBtnPlay : PlayerAction
    data object SubmitPlaytime : PlayerAction
    data class LikeSound(val isLiked: Boolean) : PlayerAction
    data class ChangePlayerSpeed(val speed: Float) : PlayerAction
    data class RequestSoundData(val soundId: String) : PlayerAction
    data class InitData(val soundId: String, val soundType: PlayerMode) : PlayerAction
}
