/*
 * Supplies view model creation extras from the optional provider when one was given, and otherwise
 * from the activity's default creation extras, read at call time.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val extrasProvider: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProvider?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
