/*
 * Suspends for 250 ms, then resets the activity's counter to zero.
 */
package com.peldator.trost2.feature.soundplayer

import kotlinx.coroutines.delay

private suspend fun SoundPlayerActivity.CounterResetDelay() {
    delay(250)
    counter = 0
}
