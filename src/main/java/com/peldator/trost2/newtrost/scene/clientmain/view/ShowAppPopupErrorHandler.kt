/*
 * Logs a failure from showing the app popup under the main activity's tag, returning normally
 * instead of rethrowing.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import app.common.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object ShowAppPopupErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.error("NTClientMainActivity", "showAppPopup error: ${throwable.localizedMessage}")
    }
}
