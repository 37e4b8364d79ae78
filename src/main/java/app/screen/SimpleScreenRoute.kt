/*
 * SimpleScreenRoute is a Navigator type that re-declares navigateFrom abstract, so each
 * implementer supplies it.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface SimpleScreenRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
