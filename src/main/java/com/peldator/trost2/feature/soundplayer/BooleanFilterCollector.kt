/*
 * Passes each true value on to the wrapped collector and drops every false emission.
 */
package com.peldator.trost2.feature.soundplayer

import kotlinx.coroutines.flow.FlowCollector

// true 값만 콜렉트
class BooleanFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) { if (value == true) collector.emit(value) }
}
