/*
 * Chooses creation extras the same way as CreationExtrasGetter: the given provider wins, and with
 * no provider the activity's default extras are read on each call.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProvider: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProvider?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
