/*
 * ReviewRoute gives Navigator a distinct type and re-declares navigateFrom without a body, leaving
 * it to implementers.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface ReviewRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
