/*
 * Coordinates one main voice or theme player with a lazily built group of background sound players
 * for a single listening session. Each call that creates or swaps the main source sets a
 * pending-start flag. The main listener's next READY then seeks to the saved position, applies the
 * saved speed and starts both the main and background players. Settings are read fresh through the
 * provider on every access and written only through onSettingUpdate transforms, so listener
 * callbacks keep voice speed, volumes and voice choice persisted. When the main track ends without
 * repeat-one, the background sound fades out, every player pauses, and the finish icons are shown.
 */
package audio2

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import app.common.IntentCompat
import app.common.Logger
import app.player2.AudioPlayerFactory
import app.player2.BackgroundPlayerFactory
import app.player2.ProgressiveSourceFactory
import app.sound.SoundPlayerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.PlaybackState
import player.ui.FinishIconHost

@Suppress("TooManyFunctions")
class SoundTherapyPlayer(
    private val context: Context,
    private val scope: CoroutineScope,
    private val settingsProvider: () -> SoundPlayerSettings,
    private val onStateChanged: (PlaybackState) -> Unit,
    private val onSettingUpdate: ((SoundPlayerSettings) -> SoundPlayerSettings) -> Unit,
    private val serviceCallbacks: () -> List<FinishIconHost>,
) {
    /**
     * The provider is invoked on every read, so each use sees the latest settings rather than a
     * snapshot taken at construction.
     */
    private val currentSettings: SoundPlayerSettings
        get() = settingsProvider()

    // 메인 플레이어 관련
    private var mainPlayer = BgmPlayer(
        appContext = context,
        playerFactory = AudioPlayerFactory,
        mediaSourceFactory = ProgressiveSourceFactory,
        playerListener = createMainListener(),
        mediaSessionCallback = createMediaSessionCallback(),
        onStateChanged = onStateChanged,
    )

    // Set when a new player is created; the saved position and speed are applied once on its first READY.
    private var startPending = false

    // MediaSession 참조 (외부에서 접근용)
    val mediaSession: MediaSession? get() = mainPlayer.mediaSession

    // 메인 ExoPlayer 참조 (외부에서 접근용)
    val mainExoPlayer: ExoPlayer? get() = mainPlayer.player

    /**
     * Built on first access from any method here, including close, pause or the first READY of the
     * main player, not only playSubPlayers.
     */
    private val subPlayers: MultiExoPlayer by lazy { createSubPlayers() }

    /**
     * 백그라운드(잔잔한 음향) player 세팅
     */
    fun playSubPlayers(bgmSources: List<String>, bgmVolumes: List<Float>) {
        subPlayers.createPlayer(bgmSources, bgmVolumes)
    }

    /**
     * voice(보이는 타이틀 & 음성) player 세팅
     */
    fun playMainVoice(soundSrc: String) {
        // The flag is raised before the player is created, so the new player's first READY is the
        // one that runs startPlayback.
        startPending = true
        mainPlayer.createPlayer(soundSrc)
    }

    /**
     * voice 변경 (플레이어 교체)
     */
    fun changeMainVoice(soundSrc: String, voiceIndex: Int) {
        // Settings are updated while the current player is still in place, so the recorded
        // position and speed come from the voice being replaced and are reapplied to the new one
        // on its first READY.
        updateVoiceIndex(voiceIndex)
        startPending = true
        mainPlayer.changePlayer(soundSrc)
    }

    /**
     * Volume and repeat mode are applied right after creation, before READY fires and
     * startPlayback begins playback.
     */
    fun playMainTheme(soundSrc: String, defaultVolume: Float, repeatMode: Int) {
        startPending = true
        mainPlayer.apply {
            createPlayer(soundSrc)
            this.setVolume(defaultVolume)
            setRepeatMode(repeatMode)
        }
    }

    fun isPlaying(): Boolean = mainPlayer.isPlaying

    @MainThread
    fun closeAllPlayers() {
        subPlayers.close()
        mainPlayer.close()
    }

    /**
     * Main.immediate runs the body at once when the caller is already on the main thread; the
     * returned Job lets callers wait for both pauses.
     */
    fun pauseAllPlayers(): Job = scope.launch(Dispatchers.Main.immediate) {
        subPlayers.pause()
        mainPlayer.pause()
    }

    @MainThread
    fun resumeAllPlayers() {
        subPlayers.resume()
        mainPlayer.resume()
    }

    @MainThread
    fun replayAllPlayers() {
        mainPlayer.replay()
        subPlayers.replay()
    }

    fun seekMainForward(millis: Long) {
        mainPlayer.seekForward(millis)
    }

    fun seekMainBackward(millis: Long) {
        mainPlayer.seekBackward(millis)
    }

    fun setMainVolume(volume: Float) {
        mainPlayer.setVolume(volume)
    }

    fun setRepeatMode(repeatMode: Int) {
        mainPlayer.setRepeatMode(repeatMode)
    }

    fun setSubVolume(playerIndex: Int, volume: Float) {
        subPlayers.setVolume(playerIndex, volume)
    }

    fun setMainSpeed(soundSpeed: Float) {
        mainPlayer.setSpeed(soundSpeed)
    }

    /**
     * Lazy MultiExoPlayer 생성
     */
    private fun createSubPlayers(): MultiExoPlayer =
        MultiExoPlayer(
            appContext = context,
            playerFactory = BackgroundPlayerFactory,
            mediaSourceFactory = ProgressiveSourceFactory,
            bgmVolumesProvider = { currentSettings.subVolumes },
            playerListenerProvider = { index, player -> createSubPlayerListener(index, player) },
        )

    private fun createSubPlayerListener(
        index: Int,
        player: Player
    ) = createSubListener(index, player)

    /**
     * Voice 변경 시 설정 업데이트
     * - 현재 재생 위치 및 음성 속도 저장.
     * - 사용자가 선택한 음성 옵션을 기본값으로 설정.
     */
    private fun updateVoiceIndex(index: Int) {
        // Storing the selected index together with the live position and speed lets startPlayback
        // resume the replacement voice at the same point and rate.
        onSettingUpdate { it.withVoiceIndex(index, this) }
    }

    private fun SoundPlayerSettings.withVoiceIndex(
        index: Int,
        player: SoundTherapyPlayer
    ) = copy(
        selectedVoiceIndex = index,
        voicePosition = player.mainPlayer.currentPosition,
        voiceSpeed = player.mainPlayer.playbackParameters.speed
    )

    private fun SoundPlayerSettings.withSubVolumes(subVolumes: List<Float>) =
        copy(subVolumes = subVolumes)

    /**
     * 메인(음성) 플레이어 관련 리스너
     */
    // region 플레이어 관련 리스너
    private fun createMainListener() = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_READY -> startPlayback()
                Player.STATE_ENDED -> {
                    // Any mode other than REPEAT_MODE_ONE triggers the fade, including null when
                    // there is no ExoPlayer.
                    val repeatMode = mainExoPlayer?.repeatMode
                    if (repeatMode != Player.REPEAT_MODE_ONE) {
                        fadeOut()
                    }
                }
            }
        }

        // Errors are only logged and shown as a toast; no player state or settings are changed
        // here.
        override fun onPlayerError(error: PlaybackException) {
            Logger.e("ExoPlayer Voice 오류: ${error.message}")
            Toast.makeText(context, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
        }

        // Writing speed and volume back keeps the settings in step with user changes, so the next
        // startPlayback reapplies the latest speed.
        override fun onPlaybackParametersChanged(params: PlaybackParameters) {
            onSettingUpdate { it.copy(voiceSpeed = params.speed) }
        }

        override fun onVolumeChanged(volume: Float) {
            onSettingUpdate { it.copy(mainVolume = volume) }
        }
    }

    private fun startPlayback() {
        val player = mainPlayer
        // READY also fires after buffering while already playing. This guard stops the saved
        // position and speed from being reapplied, which would jump playback back. They are also
        // applied only once per new player, so a later READY while paused changes nothing.
        if (startPending && !player.isPlaying) {
            startPending = false
            // Seek and speed are applied before play, so audio starts at the saved point and rate;
            // the background players start in the same step.
            player.seekTo(currentVoicePosition())
            player.setSpeed(currentVoiceSpeed())
            player.play()
            subPlayers.play()
        }
    }

    @OptIn(UnstableApi::class)
    private fun createMediaSessionCallback() = object : MediaSession.Callback {
        override fun onMediaButtonEvent(
            session: MediaSession,
            controllerInfo: MediaSession.ControllerInfo,
            intent: Intent
        ): Boolean {

            // A broadcast without a key event returns false, leaving the session to treat the
            // button as unhandled.
            val event = with(IntentCompat) { intent.getParcelableCompat(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java) }
                ?: return false

            // KeyEvent.ACTION_DOWN만 처리 (ACTION_UP 이벤트는 무시)
            if (event.action != KeyEvent.ACTION_DOWN) return false

            return when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    resumeAllPlayers()
                    true
                }

                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    pauseAllPlayers()
                    true
                }

                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    // The toggle looks only at the main player's state, then pauses or resumes
                    // every player together.
                    if (isPlaying()) pauseAllPlayers() else resumeAllPlayers()
                    true
                }

                else -> super.onMediaButtonEvent(session, controllerInfo, intent)
            }
        }
    }

    private fun currentVoicePosition(): Long = currentSettings.voicePosition

    private fun currentVoiceSpeed(): Float = currentSettings.voiceSpeed

    /**
     * 미디어 플레이어 상태에 따라 음향(배경음)을 부드럽게 감소시켜 정지합니다.
     */
    private fun fadeOut() {
        // The original levels are captured before the fade because the sub listeners write each
        // lowered volume into settings; they are written back at the end. For a saved volume of
        // 0.8, step 1 sets 0.72 and step 10 sets 0.
        val subVolumes = currentSettings.subVolumes

        scope.launch {
            val fadeSteps = 10 // 페이드아웃 단계 수
            // Ten steps of 200 ms give about two seconds of fade before the final pause.
            val stepDuration = 200L
            for (step in 1..fadeSteps) {
                val factor = 1f - (step.toFloat() / fadeSteps)
                withContext(Dispatchers.Main.immediate) {
                    subVolumes.forEachIndexed { index, volume ->
                        subPlayers.setVolume(
                            index = index,
                            // .coerceAtLeast => 최소값을 0f로 제한하여 음수 방지
                            volume = (volume * factor).coerceAtLeast(0f)
                        )
                    }
                }
                delay(stepDuration)
            }

            // On the main thread, pauseAllPlayers runs at once, so the players are paused before
            // the finish icons are set and the volumes are restored.
            withContext(Dispatchers.Main.immediate) {
                pauseAllPlayers()
                serviceCallbacks().forEach { it.setFinishIcon() }
                onSettingUpdate { it.withSubVolumes(subVolumes) }
            }
        }
    }

    // region 리스너 생성
    private fun createSubListener(index: Int, player: Player) = object : Player.Listener {
        override fun onVolumeChanged(volume: Float) {
            // Every volume change on a background player, including each fade step, is saved for
            // that player's index.
            onSettingUpdate { it.withSubVolume(index, volume) }
        }

        override fun onPlaybackStateChanged(state: Int) {
            // A background player that finishes buffering while the main voice is already playing
            // joins in at once. If the main voice is not playing, it waits for startPlayback or
            // resume.
            if (state == Player.STATE_READY &&
                mainPlayer.isPlaying &&
                !player.isPlaying
            ) {
                player.play()
            }
        }
    }

    private fun SoundPlayerSettings.withSubVolume(index: Int, volume: Float) =
        copy(
            subVolumes = updateSubVolumes(index, volume)
        )

    // endregion
}
