/*
 * Suspends while collecting selectedVoice, refreshing the first two adapter rows of the given
 * activity on every emission.
 */
package com.peldator.trost2.feature.soundplayer

internal suspend fun SoundPlayerActivity.VoiceCollector(viewModel: SoundPlayerViewModel, activity: SoundPlayerActivity) {
    viewModel.selectedVoice.collect(VoiceChangeCollector(activity))
}
