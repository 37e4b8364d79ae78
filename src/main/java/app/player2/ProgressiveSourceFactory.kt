/*
 * Turns a URI string into a progressive media source that reads through a default data source,
 * which handles both local and network URIs, and parses with the default extractors.
 */
package app.player2

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory

object ProgressiveSourceFactory : MediaSourceFactory {
    @OptIn(UnstableApi::class)
    override fun create(context: Context, mediaSource: String): ProgressiveMediaSource {
        val httpDataSourceFactory = DefaultDataSource.Factory(context)
        val extractorsFactory = DefaultExtractorsFactory()
            .setConstantBitrateSeekingEnabled(true)
        return ProgressiveMediaSource.Factory(httpDataSourceFactory, extractorsFactory)
            .createMediaSource(MediaItem.fromUri(mediaSource))
    }
}
