/*
 * Contract for creating a configured ExoPlayer from a Context.
 */
package app.player2

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

interface PlayerFactory {
    fun create(context: Context): ExoPlayer
}
