/*
 * MainScreenRoute gives Navigator a distinct type and re-declares navigateFrom abstract, so each
 * implementation supplies it.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface MainScreenRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
