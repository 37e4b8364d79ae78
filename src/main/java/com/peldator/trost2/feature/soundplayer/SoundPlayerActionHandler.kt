/*
 * Turns player UI actions into view model calls and player commands, and logs analytics events
 * alongside most of them. The sound id and type are read from the view model each time they are
 * used, so they are never cached here. Seek and play-button commands go through
 * postConnectionAction, which logs the two seek directions before it forwards the command to the
 * view model.
 */
package com.peldator.trost2.feature.soundplayer

import app.analytics.SoundEventLogger
import mvi.base.BaseActionDispatcher
import playback.PlaybackState
import sound.command.PlayerCommand

class SoundPlayerActionHandler(private val viewModel: SoundPlayerViewModel) :
    BaseActionDispatcher<PlayerAction>(viewModel) {
    /**
     * This getter reads the view model on every access, so each log call gets the id held at that
     * moment.
     */
    private val currentSoundId
        get() = viewModel.soundId

    private val currentSoundType
        get() = viewModel.soundType.value

    /**
     * Only the forward and backward seeks are logged here. Every other command is forwarded to the
     * view model without a log.
     */
    fun postConnectionAction(action: PlayerCommand) {
        if (action is PlayerCommand.SeekMainForward)
            SoundEventLogger.logForwardEvent(currentSoundId)
        else if (action is PlayerCommand.SeekMainBackward)
            SoundEventLogger.logBackwardEvent(currentSoundId)
        viewModel.sendConnectionEvent(action)
    }

    override fun dispatchAction(action: PlayerAction) {
        when (action) {
            is PlayerAction.InitData ->
                viewModel.initData(action.soundId, action.soundType)

            is PlayerAction.RequestSoundData ->
                viewModel.getSoundData(action.soundId)

            is PlayerAction.LikeSound -> {
                viewModel.likeSound(action.isLiked)
                // This logs the isLiked value carried by the action, not a value read back from
                // the view model after likeSound.
                SoundEventLogger.logBtnFollowClickEvent(currentSoundId, currentSoundType, action.isLiked)
            }

            is PlayerAction.SubmitPlaytime ->
                viewModel.submitPlaytime()

            is PlayerAction.ChangePlayerSpeed -> {
                viewModel.changePlayerSpeed(action.speed)
                SoundEventLogger.logSoundSpeedEvent(currentSoundId, action.speed.toString())
            }

            is PlayerAction.SetStopTime -> {
                viewModel.setStopTimer(action.time, action.timeIndex)
                SoundEventLogger.logSubmitTimeEvent(currentSoundId, action.timeString)
            }

            is PlayerAction.OnClickBtnPlay -> {
                // Toggle playback depending on the current player state; other states are ignored
                when (viewModel.playerState.value) {
                    PlaybackState.PlayingState ->
                        postConnectionAction(PlayerCommand.PauseAllPlayers)

                    PlaybackState.PausedState ->
                        postConnectionAction(PlayerCommand.ResumeAllPlayers)

                    PlaybackState.CompletedState ->
                        postConnectionAction(PlayerCommand.ReplayAllPlayers)

                    else -> return
                }
                // isPlaying is read after the command has been posted. The logged flag therefore
                // depends on whether the state has changed by then. States not matched above
                // return early and skip this log.
                SoundEventLogger.logBtnPlayClickEvent(currentSoundId, currentSoundType, !viewModel.isPlaying())
            }
        }
    }
}
