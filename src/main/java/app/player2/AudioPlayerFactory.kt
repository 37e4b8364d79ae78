/*
 * Builds an ExoPlayer for music playback that pauses when output becomes noisy, such as when
 * headphones are unplugged, and plays each item only once.
 */
package app.player2

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

object AudioPlayerFactory : PlayerFactory {
    override fun create(context: Context): ExoPlayer =
        ExoPlayer.Builder(context)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .build().apply {
                //미디어 반복 비활성화
                repeatMode = Player.REPEAT_MODE_OFF
            }
}
