/*
 * Routes each MainEffect a flow emits to the activity's handleMainEffect, one at a time in
 * emission order, since a collector receives values sequentially.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import com.peldator.trost2.newtrost.scene.clientmain.viewmodel.MainEffect
import kotlinx.coroutines.flow.FlowCollector

internal class MainEffectCollector(
    private val activity: NTClientMainActivity
) : FlowCollector<MainEffect> {

    override suspend fun emit(value: MainEffect) {
        activity.handleMainEffect(value)
    }
}
