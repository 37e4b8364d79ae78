/*
 * Passes each PlayerState from a flow straight to the activity's handlePlayerState and does no
 * work of its own.
 */
package com.peldator.trost2.feature.soundplayer

import com.peldator.trost2.feature.soundplayer.service.PlayerState
import kotlinx.coroutines.flow.FlowCollector

private class PlayerStateCollector(
    private val activity: SoundPlayerActivity,
) : FlowCollector<PlayerState> {
    override suspend fun emit(value: PlayerState) {
        activity.handlePlayerState(value)
    }
}
