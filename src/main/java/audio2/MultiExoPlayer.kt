package audio2

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import app.player2.MediaSourceFactory
import app.player2.PlayerFactory

/**
 * The background (sub) players: one ExoPlayer a source, addressed by index. A player that has
 * not been created yet is skipped.
 */
class MultiExoPlayer(
    private val appContext: Context,
    private val playerFactory: PlayerFactory,
    private val mediaSourceFactory: MediaSourceFactory,
    private val bgmVolumesProvider: () -> List<Float>,
    private val playerListenerProvider: (Int, Player) -> Player.Listener,
) {
    private val players = ArrayList<ExoPlayer>()

    /** Replaces the players; a missing volume falls back to the one saved in the settings. */
    @OptIn(UnstableApi::class)
    fun createPlayer(soundSources: List<String>, volumes: List<Float>) {
        close()
        val savedVolumes = bgmVolumesProvider()
        soundSources.forEachIndexed { index, source ->
            players += playerFactory.create(appContext).apply {
                volume = volumes.getOrNull(index) ?: savedVolumes.getOrElse(index) { 0f }
                addListener(playerListenerProvider(index, this))
                setMediaSource(mediaSourceFactory.create(appContext, source))
                prepare()
            }
        }
    }

    fun play() = players.forEach { it.play() }

    fun pause() = players.forEach { it.pause() }

    fun resume() = players.forEach { it.play() }

    fun replay() = players.forEach {
        it.seekTo(0)
        it.play()
    }

    fun setVolume(index: Int, volume: Float) {
        players.getOrNull(index)?.volume = volume
    }

    fun close() {
        players.forEach { it.release() }
        players.clear()
    }
}
