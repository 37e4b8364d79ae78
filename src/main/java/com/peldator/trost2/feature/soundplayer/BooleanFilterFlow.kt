/*
 * Wraps a Boolean flow so that its collectors receive only the true values, filtered through
 * BooleanFilterCollector.
 */
package com.peldator.trost2.feature.soundplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFilterCollector(collector))
    }
}
