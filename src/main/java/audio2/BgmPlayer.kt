/*
 * Drives one main ExoPlayer at a time, each paired with a MediaSession, and turns the player's
 * events into PlaybackState values for onStateChanged. createPlayer tears down the previous pair
 * through close, builds a player from the factories, prepares the source and wraps it in a
 * session. changePlayer does the same but carries over the repeat mode and volume. The control
 * methods act on the current player and do nothing when there is none.
 */
package audio2

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import app.player2.MediaSourceFactory
import app.player2.PlayerFactory
import playback.PlaybackState

/**
 * The main (voice or theme) player: one ExoPlayer at a time with its MediaSession, replaced
 * when another source is played. Its state changes are reported as PlaybackState.
 */
class BgmPlayer(
    private val appContext: Context,
    private val playerFactory: PlayerFactory,
    private val mediaSourceFactory: MediaSourceFactory,
    private val playerListener: Player.Listener,
    private val mediaSessionCallback: MediaSession.Callback,
    private val onStateChanged: (PlaybackState) -> Unit,
) {
    var player: ExoPlayer? = null
        private set
    var mediaSession: MediaSession? = null
        private set

    private val stateListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Events that arrive while no player is held are dropped.
            val current = player ?: return
            when {
                isPlaying -> onStateChanged(PlaybackState.PlayingState)
                // A stop in playback counts as a pause only while the player is ready; a stop for
                // buffering or for the end is left to onPlaybackStateChanged.
                current.playbackState == Player.STATE_READY -> onStateChanged(PlaybackState.PausedState)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // STATE_READY has no case here; a ready player is reported through onIsPlayingChanged.
            when (playbackState) {
                Player.STATE_IDLE -> onStateChanged(PlaybackState.IdleState)
                Player.STATE_BUFFERING -> onStateChanged(PlaybackState.BufferingState)
                Player.STATE_ENDED -> onStateChanged(PlaybackState.CompletedState)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            onStateChanged(PlaybackState.ErrorState(error))
        }
    }

    val isPlaying: Boolean get() = player?.isPlaying ?: false
    val currentPosition: Long get() = player?.currentPosition ?: 0L
    val playbackParameters: PlaybackParameters
        get() = player?.playbackParameters ?: PlaybackParameters.DEFAULT

    @OptIn(UnstableApi::class)
    fun createPlayer(soundSrc: String) {
        // So each new source first releases the old session and player and reports IdleState.
        close()
        val newPlayer = playerFactory.create(appContext).apply {
            addListener(stateListener)
            addListener(playerListener)
            setMediaSource(mediaSourceFactory.create(appContext, soundSrc))
            prepare()
        }
        player = newPlayer
        mediaSession = MediaSession.Builder(appContext, newPlayer)
            .setCallback(mediaSessionCallback)
            .build()
    }

    /** Keeps the repeat mode and volume of the player it replaces. */
    fun changePlayer(soundSrc: String) {
        // Read before createPlayer, because close releases the player and sets it to null. With no
        // player, neither value is carried over.
        val repeatMode = player?.repeatMode
        val volume = player?.volume
        createPlayer(soundSrc)
        repeatMode?.let { setRepeatMode(it) }
        volume?.let { setVolume(it) }
    }

    fun play() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun resume() {
        player?.play()
    }

    fun replay() {
        player?.apply {
            seekTo(0)
            play()
        }
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    fun seekForward(millis: Long) {
        player?.let { it.seekTo(it.currentPosition + millis) }
    }

    fun seekBackward(millis: Long) {
        // Clamped at zero: at 3000 ms, going back 10000 ms seeks to 0.
        player?.let { it.seekTo((it.currentPosition - millis).coerceAtLeast(0L)) }
    }

    fun setVolume(volume: Float) {
        player?.volume = volume
    }

    fun setSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    fun setRepeatMode(repeatMode: Int) {
        player?.repeatMode = repeatMode
    }

    fun close() {
        // The session is released before the player it wraps, and IdleState is reported even when
        // nothing was held.
        mediaSession?.release()
        mediaSession = null
        player?.release()
        player = null
        onStateChanged(PlaybackState.IdleState)
    }
}
