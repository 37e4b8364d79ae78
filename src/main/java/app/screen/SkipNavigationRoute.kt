/*
 * Declares a Navigator with an abstract navigateFrom that also defines one Intent extra key.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface SkipNavigationRoute : Navigator {

    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)

    /**
     * The key string matches the constant's name, and both sender and reader must use it.
     */
    companion object {
        const val EXTRA_SKIP_DEFAULT_NAVIGATION = "EXTRA_SKIP_DEFAULT_NAVIGATION"
    }
}
