/*
 * Returns the activity's default view model factory, reading it when invoked rather than when this
 * object is constructed.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
