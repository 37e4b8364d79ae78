/*
 * PsyTestRoute gives Navigator its own type and re-declares navigateFrom abstract, leaving the
 * body to implementers.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface PsyTestRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
