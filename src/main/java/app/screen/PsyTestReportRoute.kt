/*
 * PsyTestReportRoute is a Navigator type that re-declares navigateFrom without a body, so
 * implementers must supply it.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface PsyTestReportRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
