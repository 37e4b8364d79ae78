/*
 * Wraps the activity's drawThumbnail call as a no-argument function value.
 */
package com.peldator.trost2.feature.soundplayer

class DrawThumbnailFunction2(private val receiver: SoundPlayerActivity) : () -> Unit {

    override fun invoke() {
        receiver.drawThumbnail()
    }
}
