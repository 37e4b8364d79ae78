/*
 * Contract that builds a progressive media source from a Context and a URI string; implementers
 * choose the data source and extractor settings.
 */
package app.player2

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.ProgressiveMediaSource

interface MediaSourceFactory {
    @OptIn(UnstableApi::class)
    fun create(context: Context, uri: String): ProgressiveMediaSource
}
