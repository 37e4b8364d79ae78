/*
 * MyPageRoute is a Navigator type whose navigateFrom is re-declared without a body, leaving it to
 * implementers.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface MyPageRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
