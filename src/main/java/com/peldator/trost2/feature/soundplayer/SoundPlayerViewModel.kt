/*
 * Connects the sound player screen to a player service connection and a sound repository. Playback
 * and settings flows from the connection are exposed as eagerly started StateFlows, and commands
 * go back out through sendConnectionEvent. initData should run first, because it stores the sound
 * id and mode that getSoundData, likeSound and submitPlaytime read later. Loaded sound data goes
 * to the theme or meditation state according to the current mode, and a failed load is sent as a
 * SoundEvent effect.
 */
package com.peldator.trost2.feature.soundplayer

import androidx.lifecycle.viewModelScope
import app.player.PlayerDataResult
import app.sound.SoundPlayerSettings
import common.flow.firstResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import mvi.base.BaseViewModel
import mvi.base.Effect
import playback.PlaybackState
import player.ui.PlayerMode
import sound.command.PlayerCommand
import sound.command.PlayerConnection
import sound.repository.SoundService

class SoundPlayerViewModel(
    private val serviceConnection: PlayerConnection,
    private val soundRepository: SoundService
) : BaseViewModel<SoundEvent>() {
    /**
     * Returning null maps every default exception to no SoundEvent.
     */
    override fun mapDefaultExceptionToEffect(effect: Effect.DefaultException): SoundEvent? = null
    val dispatcher = SoundPlayerActionHandler(this)


    var soundId = "sound-sample"
        private set

    private val mutableSoundType = MutableStateFlow(PlayerMode.NONE)

    val soundType: StateFlow<PlayerMode> = mutableSoundType.asStateFlow()
    /**
     * getSpeedIndex compares floats exactly, so a stored voiceSpeed must equal one of these
     * entries to be found.
     */
    val speedList = listOf(0.25f, 0.50f, 0.75f, 1.00f, 1.25f, 1.5f, 1.75f)
    val playerSetting: SoundPlayerSettings
        get() = serviceConnection.settingState.value

    /**
     * Only changes in speed emit, not other setting changes. The initial value is read from the
     * connection's current settings at construction.
     */
    val currentSpeed = serviceConnection.settingState
        .map { it.voiceSpeed }
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = playerSetting.voiceSpeed
        )

    /**
     * Each entry is passed as time to setStopTimer. Zero stops the timer, and the default index of
     * 5 selects 30.
     */
    val stopTimeList = listOf(600, 360, 180, 120, 60, 30, 10, 0)

    // 600    360     180     120     60      30      10      0
    var stopTimeIndex = 5
        private set

    val selectedVoice = serviceConnection.settingState
        .map { it.selectedVoiceIndex }
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = playerSetting.selectedVoiceIndex
        )

    private val mutableThemePlayerState = MutableStateFlow<PlayerDataResult?>(null)
    val themePlayerState: StateFlow<PlayerDataResult?> = mutableThemePlayerState.asStateFlow()

    private val mutableMeditationPlayerState = MutableStateFlow<PlayerDataResult?>(null)
    val meditationPlayerState: StateFlow<PlayerDataResult?> =
        mutableMeditationPlayerState.asStateFlow()


    private val mutableFollowingState = MutableStateFlow<Boolean>(false)

    val followingState: StateFlow<Boolean> = mutableFollowingState.asStateFlow()

    val playerState = serviceConnection.playerState

    val playerTimerState = serviceConnection.playerTimerState

    /**
     * Takes the first component of the play-time pair and reports 0 until the connection emits.
     */
    val remainingTimeState = serviceConnection.playTimeState
        .map { it.first }
        .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = 0L)

    // elapsed play time, milliseconds converted to seconds
    val currentTimeState = serviceConnection.playTimeState
        .map { (it.second / 1000).toInt() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = 0
        )

    /**
     * The speed command is sent before the play-time check timer is restarted.
     */
    fun changePlayerSpeed(speed: Float) {
        sendConnectionEvent(PlayerCommand.SetMainSpeed(speed))
        sendConnectionEvent(PlayerCommand.StartPlayTimeCheckTimer)
    }


    /**
     * The mode is read when the result arrives. Under NONE or any other mode, the data is not
     * stored, but the following state is still set. isFollowed of 1 gives true, and any other
     * value gives false.
     */
    fun getSoundData(soundId: String) = launch {
        soundRepository.getSound(soundId)
            .flowOn(Dispatchers.IO)
            .firstResult(
                onSuccess = {
                    when (soundType.value) {
                        PlayerMode.THEME -> mutableThemePlayerState.value = it.data
                        PlayerMode.MEDITATION -> mutableMeditationPlayerState.value = it.data
                        else -> {
                        }
                    }
                    mutableFollowingState.value = it.data.isFollowed == 1
                },
                onFailure = {
                    sendEffect(SoundEvent.SoundLoadFailed)
                }
            )
    }

    /**
     * Returns -1 when the current speed is not in speedList, for example 1.1f.
     */
    fun getSpeedIndex() = speedList.indexOf(playerSetting.voiceSpeed)

    /**
     * Stores the id and mode before the init command is sent, so later calls see the new sound.
     */
    fun initData(soundId: String, soundType: PlayerMode) {
        this.soundId = soundId
        mutableSoundType.value = soundType
        sendConnectionEvent(
            PlayerCommand.InitData(
                soundId = soundId,
                playerMode = soundType
            )
        )
    }

    fun isPlaying(): Boolean =
        playerState.value == PlaybackState.PlayingState


    /**
     * The following state changes only on success, and the animation plays only when liking. No
     * failure handler is passed here.
     */
    fun likeSound(liked: Boolean) = launch {

        soundRepository.likeSound(soundId, liked)
            .flowOn(Dispatchers.IO)
            .firstResult(onSuccess = {
                mutableFollowingState.value = liked
                if (liked) {
                    sendEffect(SoundEvent.PlayFollowAnimation)
                }
            })
    }

    /**
     * The index is stored whatever the time. For example, time 10 sends StartThemeTimer(600), and
     * time 0 sends StopThemeTimer.
     */
    fun setStopTimer(time: Int, timeIndex: Int) {
        stopTimeIndex = timeIndex
        val timer = if (time == 0) {
            PlayerCommand.StopThemeTimer
        } else {
            PlayerCommand.StartThemeTimer(time * 60)
        }
        sendConnectionEvent(timer)
    }

    private val mutableSubmitPlaytimeState = MutableStateFlow<Boolean>(false)

    val submitPlaytimeState = mutableSubmitPlaytimeState.asStateFlow()
    /**
     * Skips when the elapsed time rounds down to 0 seconds, for example after 900 ms. The first
     * emission sets the submit flag, and first() then stops collecting.
     */
    fun submitPlaytime() = launch {
        if (currentTimeState.value == 0) return@launch
        soundRepository.logFinishTime("finish", soundId, currentTimeState.value).onEach {
            mutableSubmitPlaytimeState.value = true
        }.first()
    }

    /**
     * Every command in this view model goes through this lambda to the connection.
     */
    val sendConnectionEvent: (PlayerCommand) -> Unit = {
        serviceConnection.sendConnectionEvent(it)
    }
}
