/*
 * Logs a failure from showing the mini player under the main activity's tag, returning normally
 * instead of rethrowing.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import app.common.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object ShowMiniPlayerErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.error("NTClientMainActivity", "showMiniPlayer error: ${throwable.localizedMessage}")
    }
}
