/*
 * Returns the activity's default view model factory, the same as DefaultViewModelFactoryGetter,
 * reading it on each invocation rather than at construction.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
