package screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

/**
 * Opens the payment web screen; PaymentsWebDependencies implements it.
 */
interface PaymentsWebRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
