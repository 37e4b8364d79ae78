/*
 * Forwards each PlayerMode to the wrapped collector unless it is NONE, which is dropped.
 */
package com.peldator.trost2.feature.soundplayer

import kotlinx.coroutines.flow.FlowCollector
import player.ui.PlayerMode

// 필요한 playerMode 값만 콜렉트
class ValueFilterCollector(private val collector: FlowCollector<PlayerMode>) : FlowCollector<PlayerMode> {
    override suspend fun emit(value: PlayerMode) { if (value != PlayerMode.NONE) collector.emit(value) }
}
