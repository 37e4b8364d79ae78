/*
 * Returns the given Context unchanged so it can be supplied as a dependency.
 */
package app.di3

import android.content.Context

class ContextModule {
    fun provideContext(
    context: Context
    ) = context
}
