/*
 * Suspends for 250 ms, then resets the activity's flag field to zero.
 */
package com.peldator.trost2.feature.soundplayer

import kotlinx.coroutines.delay

private suspend fun SoundPlayerActivity.FlagResetDelay() {
    delay(250)
    flag = 0
}
