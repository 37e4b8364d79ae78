/*
 * Waits one second, then hides the activity's next-toast image; it suspends, so it can only be
 * called from a coroutine.
 */
package com.peldator.trost2.feature.soundplayer

import app.extension.gone
import kotlinx.coroutines.delay

class HideToastNextJob(private val activity: SoundPlayerActivity) {
    suspend operator fun invoke() {
        delay(1000)
        activity.binding.imgToastNext.gone()
    }
}
