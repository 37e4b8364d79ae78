/*
 * A VoiceControl that ignores setVoice calls and always reports voice 0.
 */
package app.meditation.player

import audio.VoiceControl

class NoVoiceListener : VoiceControl {
    override fun setVoice(index: Int, position: Int) = Unit

    override fun getVoice(): Int = 0
}
