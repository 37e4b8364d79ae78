package com.peldator.trost2.feature.soundplayer

import je.Flow
import je.FlowCollector

/**
 * Wraps upstream so collectors receive only true values.
 */
class BooleanFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFilterCollector(collector))
    }
}
