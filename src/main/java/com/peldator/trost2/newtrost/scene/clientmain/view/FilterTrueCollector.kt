/*
 * Wraps a downstream collector and passes it only true values; false values are dropped and never
 * reach it.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import kotlinx.coroutines.flow.FlowCollector

class FilterTrueCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
