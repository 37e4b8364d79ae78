package com.peldator.trost2.feature.soundplayer

/**
 * Suspends the caller for as long as currentSpeed keeps collecting.
 */
private suspend fun SoundPlayerActivity.SpeedCollector(viewModel: SoundPlayerViewModel, activity: SoundPlayerActivity) {
    viewModel.currentSpeed.collect {
    }
}
