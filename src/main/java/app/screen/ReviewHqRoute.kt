/*
 * ReviewHqRoute is a Navigator type whose navigateFrom is re-declared abstract for implementers to
 * define.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface ReviewHqRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
