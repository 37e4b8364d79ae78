/*
 * Plays several looping background tracks alongside one voice track, and keeps them in step
 * through pause, resume, seek, volume changes and a countdown timer. Clients bind through
 * ServiceBinder, register the callback interfaces, then call playAudio with the background URLs
 * and playVoice with the voice source. Media-button events, audio-focus loss and the TOGGLE_PLAY
 * start command all pause or resume both kinds of player together. The shared state is playerArr,
 * voicePlayer and the saved offsets position, voicePausedAt and voicePosition. When the voice
 * track completes, the background players fade out and are released, and each ServiceCallback is
 * told.
 */
package com.peldator.trost2.domain.sound

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.peldator.trost2.R

import notification.NotificationPlayer

import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * The suppression covers the deprecated APIs used here: pre-O audio focus calls, the no-argument
 * Handler constructor and the untyped getParcelableExtra.
 */
@Suppress("DEPRECATION")
class SoundPlayerService : Service() {

    /**
     * Serves as the id of the channel created on O and later, and as the channel of the foreground
     * notification, so createNotificationChannel has to run before changeNotification
     * (onStartCommand keeps that order).
     */
    private val CHANNEL_ID = "TrostSoundPlayer"
    /**
     * Shared by startForeground and clearNoti, so cancelling removes the same notification that
     * was posted.
     */
    private val NOTIFICATION_ID = 422

    lateinit var audioManager: AudioManager
    var finishCallbacks: FinishCallback? = null
    var mediaButtonCallbacks: MediaButtonCallback? = null
    var playingCallbacks: PlayingCallback? = null
    var timerCallbacks: TimerCallback? = null
    var playingBtnCallbacks: PlayingBtnCallback? = null
    /**
     * Holds one MediaPlayer per background URL, in the same order as bgmUrlArr and
     * playerVolumeArr. closePlayer nulls the slots but keeps the size, and only playAudio clears
     * the list.
     */
    private var playerArr: MutableList<MediaPlayer?> = ArrayList()
    var voicePlayer: MediaPlayer? = null
    /**
     * Holds the base volumes that only the completion fade reads. They are zipped with playerArr,
     * so the shorter list decides how many players fade.
     */
    private var playerVolumeArr: List<Float> = ArrayList()
    /**
     * Assigned only on API 26 and later, so each use below sits behind the same version check.
     */
    lateinit var focusRequest: AudioFocusRequest
    /**
     * One offset shared by every background player, so resumeAudio restarts them all at the same
     * point.
     */
    var position: Int = 0
    /**
     * Sets the start offset that playVoice seeks to. setVoicePosition, setVoiceBack and
     * setVoiceNext update it.
     */
    var voicePosition: Int = 0
    /**
     * Kept apart from voicePosition, so pausing does not move the point where a newly created
     * voice player starts.
     */
    private var voicePausedAt: Int = 0
    /**
     * Kept so that onDestroy can abandon focus below O with the same listener that requested it.
     */
    private var legacyFocusListener: AudioManager.OnAudioFocusChangeListener? = null
    lateinit var mediaSessionCompat: MediaSessionCompat
    var serviceCallbacks: ArrayList<ServiceCallback> = ArrayList()
    lateinit var mNotificationPlayer: NotificationPlayer

    var playerSolutionId = ""
    var playFlag = true
    var voicePrepareFlag = true
    /**
     * Replaced in startTimer, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    var timer = Timer()

    /**
     * Channels exist only from O on. Low importance keeps the playback notification silent.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "TrostSoundPlayer",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(serviceChannel)
        }
    }

    /**
     * The contains check keeps each listener in the list once, so setFinishIcon fires once per
     * listener.
     */
    fun addCallbacks(callbacks: ServiceCallback) {
        if (!serviceCallbacks.contains(callbacks)) {
            serviceCallbacks.add(callbacks)
        }
    }

    /**
     * Calling startForeground each time both updates the single notification and keeps the service
     * in the foreground. Tapping the notification opens SoundPlayerActivity.
     */
    fun changeNotification(text: String) {
        val notificationIntent = Intent(this, SoundPlayerActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("트로스트")
            .setContentText("$text 재생중")
            .setSmallIcon(R.mipmap.sound_player_icon)
            .setContentIntent(pendingIntent)
            .setDefaults(0)
            .setVibrate(null)
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    fun clearNoti() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }

    /**
     * Releases each player and nulls its slot without shrinking the list, so index-based access
     * later finds null instead of going out of range.
     */
    fun closePlayer() {
        for (i in 0 until playerArr.size) {
            if (playerArr.isNotEmpty()) {
                if (playerArr[i] != null) {
                    playerArr[i]!!.release()
                    playerArr[i] = null
                }
            }
        }
    }

    /**
     * Leaving voicePlayer null lets the next playVoice call build a new player.
     */
    fun closeVoicePlayer() {
        if (voicePlayer != null) {
            voicePlayer!!.release()
            voicePlayer = null
        }
    }

    /**
     * A different id releases both kinds of player, so the next play builds fresh ones. The same
     * id keeps them for a resume.
     */
    fun compareSolutionId(solutionId: String) {
        if (playerSolutionId != solutionId) {
            closeVoicePlayer()
            closePlayer()
        }
        playerSolutionId = solutionId
    }

    fun getCHANNEL_ID(): String {
        return CHANNEL_ID
    }

    fun getNOTIFICATION_ID(): Int {
        return NOTIFICATION_ID
    }

    /**
     * Reports the first background player's position in whole seconds, for example 125400 ms
     * becomes 125.
     */
    fun getBgmSubmitTime(): Int? {
        return if (playerArr[0] == null) {
            null
        } else {
            playerArr[0]!!.currentPosition / 1000
        }
    }

    /**
     * Adds one minute to the remaining milliseconds, divides by speed and then by 60000, and
     * truncates. For example, duration 600000, position 150000 and speed 1.5 give 510000 / 1.5 =
     * 340000, then 5.67, so 5 minutes. A player in an invalid state yields an empty string.
     */
    fun getPlayTime(speed: Float): String? {
        return if (voicePlayer == null) {
            null
        } else {
            try {
                val playTime =
                    ((voicePlayer!!.duration - voicePlayer!!.currentPosition + 60000) / speed / 60000).toInt()
                "남은 시간 ${playTime}분"
            } catch (e: IllegalStateException) {
                ""
            }
        }
    }

    fun getVoiceSubmitTime(): Int? {
        return if (voicePlayer == null) {
            null
        } else {
            voicePlayer!!.currentPosition / 1000
        }
    }

    /**
     * Only stores the base volumes that the completion fade scales down from.
     */
    fun getVolume(bgmVolumeArr: List<Float>) {
        playerVolumeArr = bgmVolumeArr
    }

    /**
     * Looks only at the voice player, so playback with background tracks alone counts as not
     * playing, and TOGGLE_PLAY then resumes.
     */
    fun isPlaying(): Boolean {
        return if (voicePlayer != null) {
            voicePlayer!!.isPlaying
        } else false
    }

    override fun onBind(intent: Intent?): IBinder? {
        return ServiceBinder()
    }

    /**
     * Below O, focus is requested at once when the service is created. On O and later, only the
     * request is built here, and playAudio and resumeAudio submit it.
     */
    override fun onCreate() {
        mediaSessionCompat = MediaSessionCompat(this, "asdf")
        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
        mediaSessionCompat.setPlaybackState(stateBuilder.build())
        mediaSessionCompat.setCallback(mediaSessionCallback)
        mediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS)
        mediaSessionCompat.isActive = true

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val playbackAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                    setAudioAttributes(playbackAttributes)
                    setAcceptsDelayedFocusGain(true)
                    // Transient and permanent loss are handled alike. Focus gain is not handled,
                    // so playback stays paused until something resumes it.
                    setOnAudioFocusChangeListener { focusChange ->
                        when (focusChange) {
                            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                                pauseAudio()
                                pauseVoiceAudio()
                                mediaButtonCallbacks?.setMediaButtonFlag(true)
                            }
                            AudioManager.AUDIOFOCUS_LOSS -> {
                                pauseAudio()
                                pauseVoiceAudio()
                                mediaButtonCallbacks?.setMediaButtonFlag(true)
                            }
                        }
                    }
                    build()
                }
        } else {
            audioManager.requestAudioFocus(
                AudioManager.OnAudioFocusChangeListener { focusChange ->
                    when (focusChange) {
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->  {
                            pauseAudio()
                            pauseVoiceAudio()
                            mediaButtonCallbacks?.setMediaButtonFlag(true)
                        }
                        AudioManager.AUDIOFOCUS_LOSS -> {
                            pauseAudio()
                            pauseVoiceAudio()
                            mediaButtonCallbacks?.setMediaButtonFlag(true)

                        }
                    }
                }.also { legacyFocusListener = it },
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN)
        }
        // On a fresh service voicePlayer is still null, so this cancels the player notification.
        if (!isPlaying()) {
            clearNoti()
        }

        super.onCreate()
    }

    /**
     * Focus is abandoned and the timer cancelled before the players are released, so no countdown
     * tick reaches a released player. The session and callbacks are dropped after that.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            legacyFocusListener?.let { audioManager.abandonAudioFocus(it) }
        }
        timer.cancel()
        closePlayer()
        closeVoicePlayer()
        mediaSessionCompat.release()
        finishCallbacks = null
        mediaButtonCallbacks = null
        playingCallbacks = null
        serviceCallbacks.clear()
        clearNoti()
        super.onDestroy()
    }

    /**
     * START_STICKY lets the system restart the service with a null intent, which the null check
     * lets through. Every start then recreates the channel and reposts the notification with empty
     * text.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val action = intent.action
            if ("TOGGLE_PLAY" == action) {
                if (this.isPlaying()) {
                    pauseAudio()
                    pauseVoiceAudio()
                    playingCallbacks?.setPlayingIcon()
                } else {
                    resumeAudio()
                    resumeVoiceAudio()
                    playingCallbacks?.setPlayingIcon()
                }
            } else if ("CLOSE" == action) {
                this.closePlayer()
                this.closeVoicePlayer()
                finishCallbacks!!.finishActivity()
            }
        }

        createNotificationChannel()
        changeNotification("")
        return START_STICKY
    }

    /**
     * As a property initializer, it already exists when onCreate registers it with the session.
     */
    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {

        // Only ACTION_UP is acted on, so a press counts once even though both the down and up
        // events arrive. Play/pause pauses if the voice or any background player is playing, and
        // otherwise resumes.
        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            if (mediaButtonEvent == null)
                return false

            if (Intent.ACTION_MEDIA_BUTTON == mediaButtonEvent.action) {
                val event = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {

                            if (voicePlayer?.isPlaying != true) {
                                // Only the size of this list is used, as a check for whether any
                                // background player is playing.
                                val activeList = mutableListOf<MediaPlayer?>()
                                for (i in playerArr) {
                                    if (i?.isPlaying == true) {
                                        activeList.add(i)
                                    }
                                }
                                if (activeList.size <= 0) {
                                    resumeAudio()
                                    resumeVoiceAudio()
                                    playingCallbacks?.setPlayingIcon()
                                    return super.onMediaButtonEvent(mediaButtonEvent)
                                }
                            }
                            pauseAudio()
                            pauseVoiceAudio()
                            playingCallbacks?.setPlayingIcon()

                        } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                            resumeAudio()
                            resumeVoiceAudio()
                            playingCallbacks?.setPlayingIcon()

                        } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                            pauseAudio()
                            pauseVoiceAudio()
                            playingCallbacks?.setPlayingIcon()
                        }
                    }
                }
            }

            return super.onMediaButtonEvent(mediaButtonEvent)
        }
    }


    /**
     * position ends up holding the offset of the last background player paused, and
     * resumeAudio seeks to it. The voice offset is kept apart for resumeVoiceAudio.
     */
    fun pauseAudio() {
        for (i in 0 until playerArr.size) {
            if (playerArr[i] != null) {
                position = playerArr[i]!!.currentPosition
                playerArr[i]!!.pause()
            }
        }
    }

    fun pauseVoiceAudio() {
        if (voicePlayer != null) {
            voicePausedAt = voicePlayer!!.currentPosition
            voicePlayer!!.pause()
        }
    }

    /**
     * Old players are released and the list cleared, so indices start again at 0. Each player is
     * added before setDataSource, so a URL that throws IOException still holds its slot, and later
     * indices stay aligned with bgmUrlArr. Each track starts looping in its own prepared listener,
     * so tracks begin as each one becomes ready.
     */
    fun playAudio(bgmUrlArr: List<String>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(focusRequest)
        }

        if (playerArr.isNotEmpty()) {
            closePlayer()
            playerArr.clear()
        }

        for (index in bgmUrlArr.indices) {
            try {
                playerArr.add(MediaPlayer())
                playerArr[index]!!.setDataSource(bgmUrlArr[index])
                playerArr[index]!!.prepareAsync()
                playerArr[index]!!.setOnPreparedListener(MediaPlayer.OnPreparedListener {
                    playerArr[index]!!.start()
                    playerArr[index]!!.isLooping = true
                    playingBtnCallbacks?.setPlayingBtnIcon()
                })
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing while a voice player already exists. MediaPlayer.create prepares synchronously
     * and returns null on failure. The seek to voicePosition lets setVoicePosition followed by
     * closeVoicePlayer resume a new player at the same offset.
     */
    fun playVoice(soundSrc: String, selectedBgmSpeed: Int) {
        if (voicePlayer == null) {
            try {
                voicePlayer = MediaPlayer.create(this, Uri.parse(soundSrc))
                if (voicePlayer == null) return
                voicePlayer!!.seekTo(voicePosition)
                voicePlayer!!.start()
                playingBtnCallbacks?.setPlayingBtnIcon()
                voicePlayer!!.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
                voicePlayer!!.setOnCompletionListener {
                    // Fades the background players out in ten steps, then closes them.
                    var i = 1
                    val update = object : Runnable {
                        override fun run() {
                            for ((volume, player) in (playerVolumeArr zip playerArr)) {
                                // At step i the volume is volume * (1 - i/10). With a base of 0.8,
                                // for example, step 1 gives 0.72, step 5 gives 0.4 and step 10
                                // gives 0. Ten steps 200 ms apart end about 2 s after completion.
                                var t = volume - (volume / 10) * i
                                player?.setVolume(t, t)
                            }
                            // After the tenth step i becomes 11, so the players are closed and
                            // listeners are told instead of the task being reposted.
                            if (++i > 10) {
                                closePlayer()
                                for (callback in serviceCallbacks) {
                                    callback.setFinishIcon()
                                }
                                return
                            }
                            Handler().postDelayed(this, 200)
                        }
                    }
                    Handler().postDelayed(update, 200)
                }
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
                // Failures inside create are caught, the flag is reset and a short toast is shown.
                voicePrepareFlag = true
                Toast.makeText(this, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun removeCallbacks(callbacks: ServiceCallback) {
        serviceCallbacks.remove(callbacks)
    }

    /**
     * Needs a prior call to the three-argument setNotification, because mNotificationPlayer is
     * lateinit. updateNotificationPlayer has the same requirement.
     */
    fun removeNotificationPlayer() {
        mNotificationPlayer.removeNotificationPlayer()
    }

    /**
     * Each paused background player seeks to the shared position before it starts, so all of them
     * restart aligned. Players still playing are left alone.
     */
    fun resumeAudio() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(focusRequest)
        }
        for (i in 0 until playerArr.size) {
            if (playerArr[i] != null) {
                if (!playerArr[i]!!.isPlaying) {
                    playerArr[i]!!.seekTo(position)
                    playerArr[i]!!.start()
                }
            }
        }
    }

    /**
     * Before any pause, voicePausedAt is 0, so resuming then starts from the beginning.
     */
    fun resumeVoiceAudio() {
        if (voicePlayer != null) {
            if (!voicePlayer!!.isPlaying) {
                voicePlayer!!.seekTo(voicePausedAt)
                voicePlayer!!.start()
            }
        }
    }

    fun setFinishCallback(callbacks: FinishCallback) {
        finishCallbacks = callbacks
    }

    fun setMediaButton(callbacks: MediaButtonCallback) {
        mediaButtonCallbacks = callbacks
    }

    fun setNotification(subTitle: String) {}
    fun setNotification(type: String, notiTitle: String, notiImage: String) {
        mNotificationPlayer = NotificationPlayer(this, type, notiTitle, notiImage)
    }

    fun setPlayingBtn(callbacks: PlayingCallback) {
        playingCallbacks = callbacks
    }

    fun setPlayingBtnIconCallbacks(callbacks: PlayingBtnCallback) {
        playingBtnCallbacks = callbacks
    }

    /**
     * PlaybackParams exist from API 23. The voice player must already exist.
     */
    fun setSpeed(speed: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            voicePlayer!!.playbackParams = voicePlayer!!.playbackParams.setSpeed(speed)
        }
    }

    fun setTimer(callbacks: TimerCallback) {
        timerCallbacks = callbacks
    }

    /**
     * Records the current offset so that the next playVoice, after the player has been closed,
     * starts from it.
     */
    fun setVoicePosition() {
        if (voicePlayer != null) {
            voicePosition = voicePlayer!!.currentPosition
        }
    }

    /**
     * Skips back 10 s, clamped at 0, and only while playing. For example, 25000 ms goes to 15000
     * and 7000 ms goes to 0.
     */
    fun setVoiceBack() {
        if (voicePlayer != null) {
            if (voicePlayer!!.isPlaying) {
                voicePosition = voicePlayer!!.currentPosition
                voicePlayer!!.seekTo(if (voicePosition >= 10000) voicePosition - 10000 else 0)
            }
        }
    }

    /**
     * Skips forward 10 s while playing. Here the target is not clamped to the duration.
     */
    fun setVoiceNext() {
        if (voicePlayer != null) {
            if (voicePlayer!!.isPlaying) {
                voicePosition = voicePlayer!!.currentPosition
                voicePlayer!!.seekTo(voicePosition + 10000)
            }
        }
    }

    fun setVoicePlayerLooping() {
        if (voicePlayer != null) {
            voicePlayer!!.isLooping = true
        }
    }

    fun setVoiceVolume(volume: Float) {
        voicePlayer?.setVolume(volume, volume)
    }

    /**
     * The index has to be within the current list. Null slots are skipped by the safe call.
     */
    fun setVolume(index: Int, volume: Float) {
        if (playerArr.size == 0) return
        playerArr[index]?.setVolume(volume, volume)
    }

    /**
     * The task runs at once and then every second, decrementing first. With count 3, for example,
     * the UI gets 2 at 0 s, 1 at 1 s and 0 at 2 s, when both players pause and the timer stops. A
     * count of 0 or less never equals 0 after decrementing, so the task keeps ticking with
     * negative values. The callbacks run on the Timer thread.
     */
    fun startTimer(count: Int) {
        var initial = count

        // Cancels any earlier countdown, so only one runs at a time.
        timer.cancel()
        timer = Timer()

        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                initial--
                if (initial == 0) {
                    pauseVoiceAudio()
                    pauseAudio()
                    timer.cancel()
                }
                timerCallbacks?.setTimerUi(initial)
            }
        }

        timer.schedule(timerTask, 0, 1000)
    }


    fun updateNotificationPlayer() {
        mNotificationPlayer.updateNotificationPlayer()
    }

    interface FinishCallback {
        fun finishActivity()
    }

    /**
     * onCreate's focus listeners call setMediaButtonFlag(true) on either kind of focus loss.
     */
    interface MediaButtonCallback {
        fun setMediaButtonFlag()
        fun setMediaButtonFlag(flag: Boolean)
    }

    interface PlayingCallback {
        fun setPlayingIcon()
    }

    /**
     * Each registered listener is told through setFinishIcon after the completion fade has closed
     * the background players.
     */
    interface ServiceCallback {
        fun setFinishIcon()
    }

    interface TimerCallback {
        fun setTimerUi(count: Int)
    }

    interface PlayingBtnCallback {
        fun setPlayingBtnIcon()
    }

    /**
     * Hands binding clients the service instance itself, so they call its methods directly.
     */
    inner class ServiceBinder : Binder() {
        val service: SoundPlayerService
            get() = this@SoundPlayerService
    }
}
