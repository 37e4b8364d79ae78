/*
 * Returns the activity's default ViewModelProvider factory when called, reading it afresh on each
 * call rather than storing it at construction.
 */
package com.peldator.trost2.feature.soundplayer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
