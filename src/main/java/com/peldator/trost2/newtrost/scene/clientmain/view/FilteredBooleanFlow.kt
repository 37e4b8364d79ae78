package com.peldator.trost2.newtrost.scene.clientmain.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the true values of the upstream flow.
class FilteredBooleanFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    /**
     * Each collect call starts a new collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilterTrueCollector(collector))
    }
}
