/*
 * DefaultScreenRoute gives Navigator its own type and re-declares navigateFrom abstract for
 * implementers to fill in.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface DefaultScreenRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
