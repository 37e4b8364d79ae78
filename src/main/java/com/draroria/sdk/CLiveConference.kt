/*
 * Runs a block on a RemonClient right away if its init is complete, otherwise from its init
 * callback, and logs any RemonException instead of throwing it.
 */
package com.draroria.sdk

import com.draroria.sdk.util.Logger

internal fun invokeAfterInit(client: RemonClient, block: () -> Unit) {
    val runner: () -> Unit = {
        try {
            block()
        } catch (e: RemonException) {
            Logger.e("CLiveConference", e.description)
        }
    }
    // If init is not complete, the callback is registered and the block runs later.
    client.takeIf { it.isInitComplete }?.apply {
        runner()
    } ?: client.onRemonStateInitCallback(object :RemonClientData.OnRemonStateInitCallback{
        override fun onStateInit() {
            runner()
        }
    })
}
