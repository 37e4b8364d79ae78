/*
 * Runs a foreground media service that plays sound-therapy audio. Commands arriving on the
 * injected PlayerConnection's flow are collected on the main thread and sent to a lazily built
 * SoundTherapyPlayer, a sleep timer and a play-time timer, which report their state back through
 * the same connection. One coroutine scope backs the player, both timers and the collectors, and
 * onDestroy closes players and stops timers before cancelling it. A notification keeps the service
 * in the foreground, and onBind gives media controllers the session binder and other clients a
 * local binder exposing the service itself.
 */
package com.peldator.trost2.feature.soundplayer.service

import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.annotation.MainThread
import androidx.core.app.ServiceCompat
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import audio2.SoundTherapyPlayer
import sound.command.PlayerCommand
import sound.command.PlayerConnection
import app.common.Logger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.notification.SoundNotifier
import playback.BaseMediaService
import player.ui.FinishIconHost
import player.ui.PlayerMode
import app.screen.IntentSource
import app.sound.SoundPlayerSettings
import telephony.PhoneStateManager
import player.timer.PlayTimeCheckTimer
import player.timer.SleepTimer

class SoundPlayerService : BaseMediaService() {
    /**
     * SupervisorJob keeps one failing child from cancelling the other collectors and timers. Both
     * collectors in onCreate switch to Dispatchers.Main.immediate rather than running on Default.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @Inject
    lateinit var connection: PlayerConnection

    @Inject
    lateinit var soundPlayerNavigator: IntentSource

    /**
     * Both fields keep their defaults until a PlayerCommand.InitData arrives. They are read when
     * the notification's intent is built and when the main theme starts, so an InitData sent after
     * PlayMainTheme does not change that theme's repeat mode.
     */
    private var solutionId = ""
    private var playerMode = PlayerMode.NONE

    /**
     * settingsProvider casts the connection's setting state on every call, so that state must hold
     * a SoundPlayerSettings. serviceCallbacks is a lambda, so the player reads the callbacks field
     * when it needs it.
     */
    private val soundTherapyPlayer: SoundTherapyPlayer by lazy {
        SoundTherapyPlayer(
            context = this,
            scope = scope,
            settingsProvider = { connection.settingState.value as SoundPlayerSettings },
            onStateChanged = connection::updatePlayerState,
            onSettingUpdate = connection::updateSettingState,
            serviceCallbacks = { callbacks },
        )
    }

    /**
     * When the countdown ends, players are only paused, not closed, so ResumeAllPlayers can
     * continue them.
     */
    private val sleepTimer: SleepTimer by lazy {
        SleepTimer(
            scope = scope,
            onTimerUpdate = connection::updateTimerState,
            onTimerCompleted = { soundTherapyPlayer.pauseAllPlayers() },
        )
    }

    private val playTimeCheckTimer: PlayTimeCheckTimer by lazy {
        PlayTimeCheckTimer(
            scope = scope,
            onTimeUpdate = { current, total ->
                connection.updateRemainingTimeState(
                    current = current,
                    total = total,
                )
            },
        )
    }

    /**
     * The manager asks the player whether it is playing through a lambda, so it sees the current
     * state each time. Its listener is registered in onCreate and unregistered in onDestroy.
     */
    private val phoneStateManager: PhoneStateManager by lazy {
        PhoneStateManager(
            context = this,
            getCurrentPlayingState = { soundTherapyPlayer.isPlaying() },
        )
    }

    /**
     * addCallbacks keeps this list free of duplicates.
     */
    private var callbacks = arrayListOf<FinishIconHost>()

    // 알림 (포그라운드 서비스)
    private val soundNotifier by lazy {
        SoundNotifier(
            context = this,
            soundPlayerIntentProvider = { createPlayerIntent() },
        )
    }

    // 현재 상태에 맞게 intent 생성
    private fun createPlayerIntent() =
        soundPlayerNavigator.intent.apply {
            // Extras are put by key on the navigator's intent, so each call overwrites the
            // previous solutionID and type with the current values.
            putExtra("solutionID", solutionId)
            putExtra("type", playerMode.playerType)
        }

    private fun startForegroundNotification() {
        try {
            // The media-playback type constant exists only from Android Q; below that 0 is passed
            // and the type is not used.
            val serviceType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                } else {
                    0
                }
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                soundNotifier.buildNotification(""),
                serviceType,
            )
        } catch (t: Throwable) {
            // Failures are logged and swallowed, for example when the system refuses the
            // foreground start. The service then keeps running without being in the foreground.
            Logger.e(t.toString())
        }
    }

    private fun changeNotification(text: String) {
        soundNotifier.changeNotification(text)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // Every start command calls startForeground again with the same ID and a notification
        // built with empty text.
        super.onStartCommand(intent, flags, startId)
        startForegroundNotification()
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // may then receive a null intent, which this method does not read.
        return START_STICKY
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        soundTherapyPlayer.mediaSession

    inner class SoundPlayerBinder : Binder() {
        val service: SoundPlayerService
            get() = this@SoundPlayerService
    }

    override fun onBind(intent: Intent?): IBinder {
        val sessionBinder = super.onBind(intent)
        // Only binds with the MediaSessionService interface action get the session binder, and
        // only when super returned one. All other binds get SoundPlayerBinder, through which
        // callers reach methods such as closeAllPlayers directly.
        if (intent?.action == MediaSessionService.SERVICE_INTERFACE && sessionBinder != null) {
            return sessionBinder
        }
        return SoundPlayerBinder()
    }

    override fun onCreate() {
        super.onCreate()

        // Reading isPlaying here builds the player and its media session. If nothing is playing, a
        // leftover notification is cleared.
        if (!soundTherapyPlayer.isPlaying()) {
            soundNotifier.clearNotification()
        }
        phoneStateManager.registerPhoneStateListener()

        // Commands are handled one at a time, in the order they are emitted. With Main.immediate,
        // a command emitted from the main thread runs without being re-posted.
        scope.launch(Dispatchers.Main.immediate) {
            connection.connectionFlow.collect { action ->
                when (action) {
                    is PlayerCommand.InitData -> {
                        solutionId = action.soundId
                        playerMode = action.playerMode
                    }
                    is PlayerCommand.SetMainSpeed -> soundTherapyPlayer.setMainSpeed(action.soundSpeed)
                    is PlayerCommand.SetMainVolume -> soundTherapyPlayer.setMainVolume(action.volume)
                    is PlayerCommand.SetSubVolume ->
                        soundTherapyPlayer.setSubVolume(
                            action.index,
                            action.volume,
                        )
                    is PlayerCommand.SeekMainForward -> soundTherapyPlayer.seekMainForward(action.millis)
                    is PlayerCommand.SeekMainBackward ->
                        soundTherapyPlayer.seekMainBackward(
                            action.millis,
                        )
                    is PlayerCommand.PlayMainTheme ->
                        soundTherapyPlayer.playMainTheme(
                            action.themeSrc,
                            action.volume,
                            playerMode.repeatMode,
                        )
                    is PlayerCommand.PlayMainVoice -> soundTherapyPlayer.playMainVoice(
                        action.soundSrc
                    )
                    is PlayerCommand.PlaySubPlayers ->
                        soundTherapyPlayer.playSubPlayers(
                            action.soundSrcs,
                            action.volumes,
                        )
                    is PlayerCommand.ChangeMainVoice -> {
                        soundTherapyPlayer.changeMainVoice(
                            action.soundSrc,
                            action.voiceIndex,
                        )
                        // The play-time timer starts only if a main player exists after the voice
                        // change.
                        soundTherapyPlayer.mainExoPlayer?.let {
                            playTimeCheckTimer.startTimer(player = it)
                        }
                    }
                    is PlayerCommand.PauseAllPlayers -> soundTherapyPlayer.pauseAllPlayers()
                    is PlayerCommand.ResumeAllPlayers -> soundTherapyPlayer.resumeAllPlayers()
                    is PlayerCommand.ReplayAllPlayers -> soundTherapyPlayer.replayAllPlayers()
                    is PlayerCommand.StartThemeTimer ->
                        sleepTimer.startTimer(
                            action.totalSecond,
                        )
                    is PlayerCommand.StopThemeTimer -> sleepTimer.stopTimer()
                    is PlayerCommand.StartPlayTimeCheckTimer -> soundTherapyPlayer.mainExoPlayer?.let { playTimeCheckTimer.startTimer(it) }
                    is PlayerCommand.ChangeNotification -> changeNotification(action.text)
                    is PlayerCommand.DestroyAll -> {
                        // DestroyAll clears the notification and releases players and timers but
                        // does not stop the service.
                        clearNotification()
                        closeAllPlayers()
                    }
                    else -> Unit
                }
            }
        }

        // distinctUntilChanged lets the first value through, so the first non-blank soundId also
        // closes all players. Example: "" → "A" closes, "A" → "A" is dropped, and "A" → "" is
        // filtered out.
        scope.launch(Dispatchers.Main.immediate) {
            // 테마 선택 바뀔 때만 작동
            connection.settingState.map { it.soundId }.distinctUntilChanged().filter { it.isNotBlank() }.collect { _ ->
                    soundTherapyPlayer.closeAllPlayers()
                }
        }
    }

    /**
     * Players and timers are released before scope.cancel, while their coroutines still belong to
     * a live scope.
     */
    override fun onDestroy() {
        soundTherapyPlayer.closeAllPlayers()
        sleepTimer.stopTimer()
        playTimeCheckTimer.stopTimer()
        scope.cancel()
        callbacks.clear()
        soundNotifier.clearNotification()
        phoneStateManager.unregisterPhoneStateListener()
        super.onDestroy()
    }

    fun clearNotification() = soundNotifier.clearNotification()

    @MainThread
    fun closeAllPlayers() {
        soundTherapyPlayer.closeAllPlayers()
        sleepTimer.stopTimer()
        playTimeCheckTimer.stopTimer()
    }

    fun addCallbacks(callbacks: FinishIconHost) {
        // contains compares by equals, so an equal host that is already registered is not added
        // again.
        if (!this.callbacks.contains(callbacks)) {
            this.callbacks.add(callbacks)
        }
    }

    fun removeCallbacks(callbacks: FinishIconHost) {
        this.callbacks.remove(callbacks)
    }

    fun isPlaying() = soundTherapyPlayer.isPlaying()

    companion object {
        // This ID is passed to every startForeground call, so each call targets the same
        // notification.
        const val NOTIFICATION_ID = 422
    }
}
