package entrypoint

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import screen.ExtendedWebRoute
import screen.PaymentsWebRoute

/**
 * The web navigators that a view, which Hilt does not inject, looks up from its activity.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface WebNavigatorEntryPoint {
    fun extendedWebNavigator(): ExtendedWebRoute

    fun paymentsWebNavigator(): PaymentsWebRoute
}
