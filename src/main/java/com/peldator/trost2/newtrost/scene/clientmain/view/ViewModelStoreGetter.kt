/*
 * Returns the activity's view model store, reading the property each time it is invoked, not at
 * construction.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
