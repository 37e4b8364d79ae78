/*
 * Shows the remaining playback time on the activity's time label in whole minutes.
 */
package com.peldator.trost2.feature.soundplayer

import kotlinx.coroutines.flow.FlowCollector

internal class RemainingTimeCollector(
    private val viewModel: SoundPlayerViewModel,
    private val activity: SoundPlayerActivity,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Divides the milliseconds by the speed and then by 60000, then truncates. For example,
        // 180000 ms at speed 1.5 gives 2.
        val minute = (value / viewModel.currentSpeed.value / 60000).toInt()
        activity.binding.textTime.text = activity.getString(SoundPlayerStringIds.sound_remaining_time, minute)
    }
}
