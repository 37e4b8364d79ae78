/*
 * ExpertRoute gives Navigator a distinct type and re-declares navigateFrom without a body, so
 * implementers must define it.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface ExpertRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
