/*
 * ThemaEditRoute gives Navigator its own type and re-declares navigateFrom without a body for
 * implementers.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface ThemaEditRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
