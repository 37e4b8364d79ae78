/*
 * Wraps the activity's drawThumbnail call as a function value that takes no arguments.
 */
package com.peldator.trost2.feature.soundplayer

private class DrawThumbnailFunction(
    private val receiver: SoundPlayerActivity,
) : () -> Unit {
    override fun invoke() {
        receiver.drawThumbnail()
    }
}
