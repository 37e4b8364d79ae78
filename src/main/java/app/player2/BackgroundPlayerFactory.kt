/*
 * Builds an ExoPlayer that loops the current media item, with audio focus and noisy-output
 * handling both off, so it does not pause itself on focus loss or when headphones are unplugged.
 */
package app.player2

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

object BackgroundPlayerFactory : PlayerFactory {
    override fun create(context: Context): ExoPlayer =
        ExoPlayer.Builder(context)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build(),
            false
        )
        .setHandleAudioBecomingNoisy(false)
        .build().apply {
            //현재 미디어 반복 재생
            repeatMode = Player.REPEAT_MODE_ONE
        }
}
