/*
 * Suspends while it hands each effect from the view model to an EffectCollector.
 */
package com.peldator.trost2.feature.soundplayer

internal suspend fun collectEffect(
    viewModel: SoundPlayerViewModel,
    activity: SoundPlayerActivity,
) {
    viewModel.effectChannel.collect(EffectCollector(activity))
}
