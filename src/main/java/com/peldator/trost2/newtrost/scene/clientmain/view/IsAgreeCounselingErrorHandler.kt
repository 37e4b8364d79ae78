/*
 * Logs a failure from the counseling terms agreement check under the main activity's tag,
 * returning normally instead of rethrowing the error.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import app.common.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object IsAgreeCounselingErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.error("NTClientMainActivity", "isAgreeCounselingTerms error: ${throwable.localizedMessage}")
    }
}
