/*
 * Routes each WebViewEffect a flow emits to the activity's handleWebEffect, one at a time in
 * emission order, since collectors receive values sequentially.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import com.peldator.trost2.shared.feature.v3.base.WebViewEffect
import kotlinx.coroutines.flow.FlowCollector

internal class WebEffectCollector(
    private val activity: NTClientMainActivity
) : FlowCollector<WebViewEffect> {

    override suspend fun emit(value: WebViewEffect) {
        activity.handleWebEffect(value)
    }
}
