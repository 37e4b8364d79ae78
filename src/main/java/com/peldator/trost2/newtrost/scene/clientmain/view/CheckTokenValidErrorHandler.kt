/*
 * Logs a failure from the token validity check under the main activity's tag, then returns
 * normally without rethrowing.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import app.common.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object CheckTokenValidErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.error("NTClientMainActivity", "checkTokenValid error: ${throwable.localizedMessage}")
    }
}
