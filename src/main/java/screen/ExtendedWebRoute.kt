/*
 * Redeclares navigateFrom. Callers pass a lambda that fills in the Intent, whether to close the
 * current screen, and the transition animation.
 */
package screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

/**
 * Opens ExtendedWebActivity; ExtendedWebNavigator implements it.
 */
interface ExtendedWebRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
