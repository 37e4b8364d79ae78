/*
 * PsyTestQuestionRoute gives Navigator a separate type and re-declares navigateFrom abstract for
 * each implementer.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface PsyTestQuestionRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
