/*
 * Logs a failure from the user property data stream under the main activity's tag, without
 * rethrowing, so processing continues.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import app.common.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object DataUserPropertyErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.error("NTClientMainActivity", "dataUserProperty error: ${throwable.localizedMessage}")
    }
}
