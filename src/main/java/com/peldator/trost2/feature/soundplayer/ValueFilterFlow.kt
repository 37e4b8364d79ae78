/*
 * Wraps a PlayerMode flow so that collecting it delivers every mode except NONE, filtered through
 * ValueFilterCollector.
 */
package com.peldator.trost2.feature.soundplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.ui.PlayerMode

class ValueFilterFlow(private val upstream: Flow<PlayerMode>) : Flow<PlayerMode> {
    override suspend fun collect(collector: FlowCollector<PlayerMode>) {
        upstream.collect(ValueFilterCollector(collector))
    }
}
