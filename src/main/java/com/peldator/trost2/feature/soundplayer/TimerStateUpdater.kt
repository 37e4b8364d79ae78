/*
 * Updates the timer label only while time remains and the text has changed, and shows one of the
 * two timer buttons depending on whether the timer is running.
 */
package com.peldator.trost2.feature.soundplayer

import app.extension.visible

private fun SoundPlayerActivity.TimerStateUpdater(remaining: Int, text: String, running: Boolean) {
    if (remaining > 0) {
        if (binding.textTimer.text != text) binding.textTimer.text = text
    }
    binding.btnTimerCounting.visible(running.not())
    binding.btnTimer.visible(running)
}
