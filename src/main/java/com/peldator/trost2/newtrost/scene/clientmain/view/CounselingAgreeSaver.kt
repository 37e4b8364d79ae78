/*
 * Writes each received Boolean into the shared settings as the counseling agreement flag,
 * replacing the earlier value.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import app.di.AppDependencies
import io.reactivex.rxjava3.functions.Consumer

internal object CounselingAgreeSaver : Consumer<Boolean> {

    override fun accept(data: Boolean) {
        AppDependencies.setting.counselingAgree = data
    }
}
