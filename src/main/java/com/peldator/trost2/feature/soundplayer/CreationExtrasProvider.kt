/*
 * Supplies ViewModel creation extras when called, using the given function if there is one and the
 * activity's default extras otherwise.
 */
package com.peldator.trost2.feature.soundplayer

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback is used only when no function was given.
        return function?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
