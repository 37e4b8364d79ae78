/*
 * Declares the AccountStateRoute navigator type, re-declaring navigateFrom without a body so
 * implementers must supply one.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface AccountStateRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
