/*
 * Forwards each integer timer state from a flow to the activity's handleTimerState.
 */
package com.peldator.trost2.feature.soundplayer

import kotlinx.coroutines.flow.FlowCollector

private class TimerStateCollector(
    private val activity: SoundPlayerActivity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.handleTimerState(value)
    }
}
