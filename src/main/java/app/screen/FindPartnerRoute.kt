/*
 * FindPartnerRoute is a Navigator type whose navigateFrom is re-declared abstract, leaving the
 * body to each implementer.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface FindPartnerRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
