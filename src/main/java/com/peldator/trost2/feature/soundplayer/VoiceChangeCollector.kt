/*
 * Ignores the emitted value and refreshes adapter items 0 and 1 on each emission, doing nothing
 * while the adapter is null.
 */
package com.peldator.trost2.feature.soundplayer

import kotlinx.coroutines.flow.FlowCollector

// Voice change collector
class VoiceChangeCollector(private val activity: SoundPlayerActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.adapter?.let { ad ->
            ad.notifyItemChanged(0)
            ad.notifyItemChanged(1)
        }
    }
}
