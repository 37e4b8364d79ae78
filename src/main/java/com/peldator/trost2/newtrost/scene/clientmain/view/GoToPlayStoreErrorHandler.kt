/*
 * Logs a failure from the Play Store navigation step under the main activity's tag, returning
 * normally without rethrowing.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import app.common.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object GoToPlayStoreErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.error("NTClientMainActivity", "goToPlayStore error: ${throwable.localizedMessage}")
    }
}
