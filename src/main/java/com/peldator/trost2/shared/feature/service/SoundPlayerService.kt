/*
 * Runs a bound, foreground media service that plays one spoken voice track over a set of looping
 * background tracks. Clients bind through LocalBinder, register UI callback objects, then drive
 * playback with playVoice and playAudio, the pause and resume pairs and the seek helpers. Media
 * buttons, notification actions, the countdown timer and audio-focus loss all lead into the same
 * pauseAudio/pauseVoiceAudio and resumeAudio/resumeVoiceAudio pairs. Background and voice offsets
 * are kept in separate fields, so each group resumes where it stopped. When the voice track
 * completes, FadeOutTask lowers the background volumes in ten steps and then releases those
 * players.
 */
package com.peldator.trost2.shared.feature.service

import navigation.SoundNavigator

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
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
import androidx.core.app.ServiceCompat

import com.peldator.trost2.shared.R

import java.io.IOException
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import playerbase.PlayerServiceBase

import callbacks.FinishCallbacks
import callbacks.MediaButtonCallbacks
import callbacks.PlayingBtnCallbacks
import callbacks.PlayingCallbacks
import callbacks.ServiceCallbacks
import callbacks.TimerCallbacks

class SoundPlayerService: PlayerServiceBase() {
    /**
     * The single narrated track; null means no voice is loaded, and playVoice only creates one
     * while this is null.
     */
    var voicePlayer: MediaPlayer? = null
    /**
     * Offset in ms shared by all background players: pauseAudio overwrites it for each player, so
     * it ends up holding the last non-null player's offset, and resumeAudio seeks every player
     * back to it.
     */
    var position = 0
    /**
     * Voice offset in ms; playVoice also seeks a newly created player to it, so a fresh voice
     * starts from the last saved offset unless it is reset.
     */
    var voicePosition = 0
    var finishCallbacks: FinishCallbacks? = null
    var playingCallbacks: PlayingCallbacks? = null
    var mediaButtonCallbacks: MediaButtonCallbacks? = null
    var timerCallbacks: TimerCallbacks? = null
    var playingBtnCallbacks: PlayingBtnCallbacks? = null

    /**
     * Must be assigned before onStartCommand runs, because changeNotification reads it to build
     * the notification's tap intent.
     */
    lateinit var soundPlayerNavigator: SoundNavigator

    lateinit var audioManager: AudioManager
    /**
     * Initialized only on API 26 and up in onCreate; playAudio, resumeAudio and onDestroy touch it
     * only behind the same version check.
     */
    lateinit var focusRequest: AudioFocusRequest
    /**
     * Pre-26 focus listener, held as one instance so onDestroy can abandon focus with the same
     * object it was requested with.
     */
    private val legacyFocusListener = OnAudioFocusChangeListener {
        handleAudioFocusLoss(this, it)
    }

    val CHANNEL_ID = "TrostSoundPlayer"
    /**
     * The same id is used to start the foreground notification and to cancel it in clearNoti.
     */
    val NOTIFICATION_ID = 422
    /**
     * One slot per background URL; closePlayer nulls slots rather than removing them, so indexes
     * passed to setVolume keep matching the URL order until playAudio clears the list.
     */
    private var players: MutableList<MediaPlayer?> = mutableListOf()
    /**
     * Per-player target volumes, matched to players by index in FadeOutTask and set through
     * getVolume.
     */
    private var volumes: List<Float> = mutableListOf()
    var playerSolutionId =""
    /**
     * Listeners told by FadeOutTask when the background fade ends; addCallbacks keeps duplicates
     * out.
     */
    var serviceCallbacks = ArrayList<ServiceCallbacks>()
    var playFlag = true
    var voicePrepareFlag = true

    lateinit var mediaSessionCompat: MediaSessionCompat
    /**
     * Clients cast the IBinder returned by onBind to this class and read service to call methods
     * directly, which works only within the same process.
     */
    inner class LocalBinder: Binder(){
        //onBind가 호출될때마다 새 Binder객체가 생성됨
        val service = this@SoundPlayerService
    }
    private val mediaSessionCallback: MediaSessionCompat.Callback = object :
        MediaSessionCompat.Callback() {
        // Acts only on key release events, so one press and release toggles once.
        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            var result = false
            if (mediaButtonEvent == null) {
                return result
            }
            val action = mediaButtonEvent.action
            if (Intent.ACTION_MEDIA_BUTTON == action) {
                val event = mediaButtonEvent.getParcelableExtra<KeyEvent>(EXTRA_KEY_EVENT)
                var action: Int
                if (event != null) {
                    action = event.action
                    if (action == KeyEvent.ACTION_UP) { //뗄 때
                        if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                            // Counts as playing if the voice or any background player is playing,
                            // so one press pauses everything even when only the background is
                            // still running.
                            if ((voicePlayer != null&& voicePlayer!!.isPlaying) || players.filter { it != null&& it.isPlaying }.size > 0 ) {
                                // pauseVoiceAudio keeps the voice offset in voicePosition,
                                // apart from the background offset in position.
                                pauseAudio()
                                pauseVoiceAudio()
                                playingCallbacks?.setPlayingIcon()
                            } else {
                                resumeAudio()
                                resumeVoiceAudio()
                                playingCallbacks?.setPlayingIcon()
                            }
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
            // The session receives the base implementation's return value, whichever branch ran
            // above.
            result = super.onMediaButtonEvent(mediaButtonEvent)
            return result
        }
    }

    override fun onCreate() {
        mediaSessionCompat = MediaSessionCompat(this, "asdf")
        // The advertised actions let the system route play, pause and toggle buttons to this
        // session.
        val stateBuilder = PlaybackStateCompat.Builder().setActions(
            PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    or PlaybackStateCompat.ACTION_PAUSE
        )
        mediaSessionCompat.setPlaybackState(stateBuilder.build())
        mediaSessionCompat.setCallback(mediaSessionCallback)
        mediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS)
        mediaSessionCompat.isActive = true

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // On API 26 and up, only the request is built here, and focus is requested each time
        // playAudio or resumeAudio runs; older versions request focus once, at creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Recieve focus change notifications
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                setAudioAttributes(AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                }.build())
                // Delayed gain lets the system grant focus later instead of refusing it; the
                // listener pauses on loss but does nothing on regain.
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener(OnAudioFocusChangeListener {
                    handlePauseFocus(this@SoundPlayerService, it)
                })
                build()
            }
        } else {
            audioManager.requestAudioFocus(legacyFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }

        // voicePlayer is still null at this point, so this check is true and any leftover
        // notification with NOTIFICATION_ID is cleared.
        if (!isPlaying()) {
            clearNoti()
        }
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return LocalBinder()
    }

    /**
     * Focus is released, the countdown is stopped and both player groups are released, then the
     * session and callback references are dropped, so no UI object is referenced after
     * destruction.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            audioManager.abandonAudioFocus(legacyFocusListener)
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

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With START_STICKY the system may restart the service with a null intent; then no action
        // runs, but the notification below is still posted.
        if (intent != null) {
            val action = intent.action
            if (ACTION_TOGGLE_PLAY == action) {
                // The decision looks only at the voice player, so when only background tracks are
                // playing this branch resumes rather than pauses.
                if (!isPlaying()) {
                    resumeAudio()
                    resumeVoiceAudio()
                    playingCallbacks?.setPlayingIcon()
                } else {
                    pauseAudio()
                    pauseVoiceAudio()
                    playingCallbacks?.setPlayingIcon()
                }
            } else if (ACTION_CLOSE == action) {
                closePlayer()
                closeVoicePlayer()
                // Requires a FinishCallbacks to have been registered through setFinishCallback.
                finishCallbacks!!.finishActivity()
            }
        }
        // Every start command creates the channel, which has no effect if it already exists, and
        // re-enters the foreground with an empty track label.
        createNotificationChannel()
        changeNotification("")
        return START_STICKY
    }

    /**
     * Does nothing while a voice player exists, so switching tracks needs closeVoicePlayer first,
     * as compareSolutionId does for a new id.
     */
    fun playVoice(soundSrc: String, index: Int) {
        if (voicePlayer == null) {
            try {
                // MediaPlayer.create prepares synchronously and returns null on failure, in which
                // case the method returns without starting anything.
                voicePlayer = MediaPlayer.create(this, Uri.parse(soundSrc))
                if (voicePlayer == null) return
                voicePlayer!!.seekTo(voicePosition)
                voicePlayer!!.start()
                playingBtnCallbacks?.setPlayingBtnIcon()

                //핸드폰 꺼져도 재생 유지하게
                voicePlayer!!.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
                //음성 완료시 배경음 페이드아웃
                voicePlayer!!.setOnCompletionListener {
                    // The fade starts at step 1, so the first volume applied is 90% of each
                    // target.
                    var n = 1

                    val fadeOutRun = FadeOutTask(this, n)
                    // Handler() binds to the looper of the thread running the completion listener,
                    // and FadeOutTask reposts itself the same way.
                    val fadeOutHandler = Handler()
                    fadeOutHandler.postDelayed(fadeOutRun, 200)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                voicePrepareFlag = true
                Toast.makeText(this, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setFinishCallback(callbacks: FinishCallbacks) {
        finishCallbacks = callbacks
    }

    fun setSpeed(speed: Float) {
        // Requires a loaded voice player.
        voicePlayer!!.playbackParams = voicePlayer!!.playbackParams.setSpeed(speed)
    }

    fun getPlayTime(speed: Float): String? {
        return if (voicePlayer != null) {
            try {
                "남은 시간 " + (((voicePlayer!!.duration - voicePlayer!!.currentPosition + 60000) / speed / 60000).toInt()).toString() + "분"
            } catch (e: java.lang.IllegalStateException) {
                ""
            }
        } else null
    }

    fun isPlaying(): Boolean {
        // Reflects the voice track only; background players are ignored.
        return if (voicePlayer != null) voicePlayer!!.isPlaying else false
    }

    fun setPlayingBtn(callbacks: PlayingCallbacks) {
        playingCallbacks = callbacks
    }

    fun setMediaButton(callbacks: MediaButtonCallbacks) {
        mediaButtonCallbacks = callbacks
    }

    fun setVoiceBack() {
        if (voicePlayer != null&& voicePlayer!!.isPlaying) {
            voicePosition = voicePlayer!!.currentPosition
            val nowPosition = voicePosition
            // Jumps back 10 s, clamped at the start: 25000 becomes 15000, and 7000 becomes 0. It
            // acts only while playing, and voicePosition keeps the offset from before the jump.
            voicePlayer!!.seekTo(if (nowPosition < 10000) 0 else nowPosition - 10000)
        }
    }

    fun setVoiceNext() {
        if (voicePlayer != null&& voicePlayer!!.isPlaying) {
            voicePosition = voicePlayer!!.currentPosition
            // Jumps forward 10 s from the current offset with no clamp here, and does nothing
            // while paused.
            voicePlayer!!.seekTo(voicePosition + 10000)
        }
    }

    fun setVoiceVolume(volume: Float) {
        if (voicePlayer != null) voicePlayer!!.setVolume(volume, volume)
    }

    fun setVolume(playerIndex: Int, volume: Float) {
        // An empty list returns early, but a non-empty list still needs playerIndex within its
        // size.
        if (players.size == 0) return
        val player: MediaPlayer? = players[playerIndex]
        if (player != null) player!!.setVolume(volume, volume)
    }

    /**
     * Whole seconds of the first background player, truncated, so 65432 ms reads as 65; null once
     * that slot has been closed.
     */
    val bgmSubmitTime: Int?
        get() {
            if (players[0] == null) return null
            return players[0]!!.currentPosition / 1000
        }
    val voiceSubmitTime: Int?
        get() {
            if (voicePlayer == null) return null
            return voicePlayer!!.currentPosition / 1000
        }

    /**
     * Replaced on every startTimer call, because a cancelled java.util.Timer cannot schedule
     * again.
     */
    var timer = Timer()
    fun startTimer(second: Int) {
        var second = second
        if (timer != null) {
            timer!!.cancel()
            timer = Timer()
        }
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // The task first runs immediately and decrements before checking, so startTimer(3)
                // reports 2, 1 and 0 at 0 s, 1 s and 2 s and pauses on the third run; only a
                // starting value of 1 or more ever reaches exactly 0.
                second--
                // second == 0이면 멈추라고
                if (second == 0) {
                    pauseVoiceAudio()
                    pauseAudio()
                    timer!!.cancel()
                }
                // Runs on the Timer's own background thread, so the callback is invoked off the
                // main thread, including the final 0 after playback pauses.
                timerCallbacks?.setTimerUi(second)
            }
        }

        // 1초 간격으로 timer를 roof()callback - timerTask
        timer!!.schedule(timerTask, 0, 1000)
    }

    fun setTimer(callbacks: TimerCallbacks) {
        timerCallbacks = callbacks
    }

    fun setPlayingBtnIconCallbacks(callbacks: PlayingBtnCallbacks) {
        playingBtnCallbacks = callbacks
    }

    fun setVoicePosition() {
        // Saves the current voice offset, so the next resumeVoiceAudio or newly created voice
        // player seeks back to it.
        if (voicePlayer != null) voicePosition = voicePlayer!!.currentPosition
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance keeps the ongoing playback notification silent.
            val serviceChannel = NotificationChannel(
                CHANNEL_ID, "BrookSoundPlayer",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(serviceChannel)
        }
    }

    fun setNotification(subTitle: String) {
    }


    fun compareSolutionId(solutionId: String) {
        // A different id releases both groups, so the next playVoice and playAudio calls create
        // fresh players; the same id keeps the current players.
        if (!playerSolutionId.equals(solutionId)) {
            closeVoicePlayer()
            closePlayer()
        }

        playerSolutionId = solutionId
    }

    fun getVolume(bgmVolumeArr: List<Float>) {

        // Only stores the list; the values are applied in FadeOutTask, not to the live players.
        volumes = bgmVolumeArr
    }

    fun playAudio(bgmUrlArr: List<String>) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The result is not checked, so playback starts whether or not focus is granted.
            audioManager.requestAudioFocus(focusRequest)
        }
        closePlayer()
        // Clearing after closePlayer drops the nulled slots, so new players are indexed from 0 to
        // match bgmUrlArr.
        if (players.isNotEmpty()) players.clear()

        var i = 0
        val size = bgmUrlArr.size
        while (i < size) {
            try {
                // The player is added before setDataSource, so an IOException leaves an unprepared
                // player in slot i and later slots still line up with their URLs.
                players.add(MediaPlayer())
                players[i]!!.setDataSource(bgmUrlArr[i])
                // Preparation runs in the background, and each player starts and loops on its own
                // when ready, so tracks may begin at slightly different times.
                players[i]!!.prepareAsync()
                // Each prepared listener starts the player it was set on.
                players[i]!!.setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.start()
                    mediaPlayer.isLooping = true
                    playingBtnCallbacks?.setPlayingBtnIcon()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            i++
        }
    }


    fun pauseAudio() {

        var i = 0
        val size = players.size
        while (i < size) {
            if (players[i] != null) {
                position = players[i]!!.currentPosition
                players[i]!!.pause()
            }
            i++
        }

    }

    fun resumeAudio() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(focusRequest)
        }
        var i = 0
        val size = players.size
        while (i < size) {
            if (players[i] != null) {
                // Players already playing are left alone; the others seek to the single shared
                // offset before starting.
                if (!players[i]!!.isPlaying) {
                    players[i]!!.seekTo(position)
                    players[i]!!.start()
                }
            }
            i++
        }

    }

    fun closePlayer() {
        var i = 0
        val size = players.size
        while (i < size) {
            // Slots are nulled instead of removed, so the loop's size stays valid and player
            // indexes stay stable.
            if (players.isNotEmpty() && players[i] != null) {
                players[i]!!.release()
                players[i] = null
            }
            i++
        }

    }

    fun closeVoicePlayer() {
        if (voicePlayer != null) {
            // A released player cannot be reused, so the reference is nulled and playVoice will
            // create a new one.
            voicePlayer!!.release()
            voicePlayer = null
        }
    }

    /**
     * The voice offset is kept in voicePosition, apart from the background offset in position,
     * so each resume method seeks to its own offset.
     */
    fun pauseVoiceAudio() {
        if (voicePlayer != null) {
            voicePosition = voicePlayer!!.currentPosition
            voicePlayer!!.pause()
        }
    }

    fun resumeVoiceAudio() {
        if (voicePlayer != null) {
            if (!voicePlayer!!.isPlaying) {
                voicePlayer!!.seekTo(voicePosition)
                voicePlayer!!.start()
            }
        }
    }

    fun addCallbacks(callbacks: ServiceCallbacks) {
        // Duplicate registrations are ignored, so FadeOutTask notifies each listener once per
        // fade.
        if (!serviceCallbacks.contains(callbacks)) {
            serviceCallbacks.add(callbacks)
        }
    }

    fun removeCallbacks(callbacks: ServiceCallbacks) {
        serviceCallbacks.remove(callbacks)
    }

    fun clearNoti() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }


    fun changeNotification(text: String) {
        // From API 31 a PendingIntent must declare mutability; FLAG_CANCEL_CURRENT replaces any
        // earlier intent, so the tap target comes from the navigator's current intent.
        val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            soundPlayerNavigator.getIntent(),
            pendingIntentFlags
        )

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("브룩")
            .setContentText("$text 재생중")
            .setSmallIcon(R.drawable.sound_player_icon)
            .setContentIntent(pendingIntent)
            .setDefaults(0)
            .setVibrate(null)
            .build()

        handleServiceCompatStartForeground(notificationBuilder)
    }

    private fun handleServiceCompatStartForeground(notificationBuilder: Notification) {
        // The media-playback type is passed from API 29; earlier versions take 0.
        val type =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        } else {
            0
        }

        ServiceCompat.startForeground(this, NOTIFICATION_ID, notificationBuilder, type)
    }

    /**
     * counter is the current fade step; starting at 1 from playVoice, it runs steps 1 to 10, 200
     * ms apart, about 2 s in total.
     */
    class FadeOutTask(private val service: SoundPlayerService, private var counter: Int) : Runnable {
        override fun run() {
            // 음원 재생 중단
            service.volumes.zip(service.players).forEach { (volume, player) ->
                val nowVolume = volume - (volume / 10 * counter)
                player?.setVolume(nowVolume, nowVolume)
            }
            counter++
            if (counter > 10) { // 약 2초 동안 시행
                // 음원 재생 완전 중단(플레이어 삭제)
                service.closePlayer()
                for (callback in service.serviceCallbacks) {
                    callback.setFinishIcon()
                }
                return
            }
            val handler = Handler()
            handler.postDelayed(this, 200)
        }
    }

    companion object {
        private const val ACTION_TOGGLE_PLAY = "TOGGLE_PLAY"

        private const val ACTION_CLOSE = "CLOSE"

        // 오디오 포커스가 바뀔때 음악을 대응
        private fun handlePauseFocus(service: SoundPlayerService, focus: Int) {
            // Only transient and permanent loss pause both groups; other focus changes have no
            // effect, and playback is not resumed automatically.
            when (focus) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> {
                    service.pauseAudio()
                    service.pauseVoiceAudio()
                    if (service.mediaButtonCallbacks != null) {
                        // Nothing is signalled when no MediaButtonCallbacks is registered.
                        service.mediaButtonCallbacks!!.setMediaButtonFlag(true)
                    }
                    return
                }
            }
        }

        /**
         * Same value as Intent.EXTRA_KEY_EVENT, the key under which media button intents carry
         * their KeyEvent.
         */
        private const val EXTRA_KEY_EVENT = "android.intent.extra.KEY_EVENT"
        /**
         * Has the same effect as handlePauseFocus, wired to the pre-26 listener.
         */
        private fun handleAudioFocusLoss(service: SoundPlayerService, focus: Int) {
            when (focus) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> {
                    service.pauseAudio()
                    service.pauseVoiceAudio()
                    if (service.mediaButtonCallbacks != null) {
                        service.mediaButtonCallbacks!!.setMediaButtonFlag(true)
                    }
                    return
                }
            }
        }
    }
}
