/*
 * Passes each player state that the view model emits to the activity through a
 * PlayerStateCollector.
 */
package com.peldator.trost2.feature.soundplayer

private suspend fun collectPlayerState(
    viewModel: SoundPlayerViewModel,
    activity: SoundPlayerActivity,
) {
    viewModel.playerState.collect(PlayerStateCollector(activity))
}
