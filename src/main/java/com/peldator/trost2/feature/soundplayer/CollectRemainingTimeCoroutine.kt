/*
 * Sends each remaining-time value to a RemainingTimeCollector, which also reads the view model's
 * current speed.
 */
package com.peldator.trost2.feature.soundplayer

internal suspend fun collectRemainingTime(
    viewModel: SoundPlayerViewModel,
    activity: SoundPlayerActivity,
) {
    viewModel.remainingTimeState.collect(RemainingTimeCollector(viewModel, activity))
}
