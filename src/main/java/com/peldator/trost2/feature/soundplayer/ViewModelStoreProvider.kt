/*
 * Returns the activity's ViewModelStore when called, looking it up on each call rather than at
 * construction.
 */
package com.peldator.trost2.feature.soundplayer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
