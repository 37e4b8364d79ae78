/*
 * ThemaResultRoute is a Navigator type that re-declares navigateFrom abstract, so implementers
 * must define it.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface ThemaResultRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
