/*
 * Bridges voice callbacks to the player manager: getVoice always reports 0, and setVoice ignores
 * both of its arguments.
 */
package com.peldator.trost2.domain.sound

class VoiceListener(
    private val activity: SoundPlayerActivity
) : VoiceListenerCallback {
    override fun getVoice(): Int {
        return 0
    }

    override fun setVoice(
        index: Int,
        position: Int
    ) {
        activity.soundPlayerManager.setVoicePosition()
    }
}
