package entrypoint

import screen.ExtendedWebRoute
import screen.PaymentsWebRoute

/**
 * The web navigators that a view without injection (the chat's linkable text) takes from its
 * activity's component: links open the extended web screen, payment links the payments screen.
 */
interface WebNavigatorEntryPoint {
    fun extendedWebNavigator(): ExtendedWebRoute
    fun paymentsWebNavigator(): PaymentsWebRoute
}
