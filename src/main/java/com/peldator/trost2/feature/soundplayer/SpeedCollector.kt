/*
 * Keeps the speed button's label in step with the view model's current speed, which is collected
 * as a Float.
 */
package com.peldator.trost2.feature.soundplayer

import kotlinx.coroutines.flow.FlowCollector

private class SpeedCollector(
    private val activity: SoundPlayerActivity,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // The Float is formatted with toString, so a value such as 1.25 goes into the string
        // resource as "1.25".
        activity.binding.btnSpeed.text =
            activity.getString(SoundPlayerStringIds.sound_current_speed, value.toString())
    }
}

internal suspend fun SoundPlayerActivity.SpeedCollector(viewModel: SoundPlayerViewModel, activity: SoundPlayerActivity) {
    viewModel.currentSpeed.collect(SpeedCollector(activity))
}
