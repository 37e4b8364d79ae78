/*
 * Feeds each timer state from the view model into the activity's handleTimerState through a
 * TimerStateCollector.
 */
package com.peldator.trost2.feature.soundplayer

private suspend fun collectTimerState(
    viewModel: SoundPlayerViewModel,
    activity: SoundPlayerActivity,
) {
    viewModel.playerTimerState.collect(TimerStateCollector(activity))
}
