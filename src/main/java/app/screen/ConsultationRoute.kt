/*
 * ConsultationRoute is a Navigator whose navigateFrom is re-declared abstract, so each
 * implementation supplies the body.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface ConsultationRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
