/*
 * ThemaHqSubRoute gives Navigator a distinct type and re-declares navigateFrom without a body for
 * each implementer.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface ThemaHqSubRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
