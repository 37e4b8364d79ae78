/*
 * Declares a Navigator with an abstract navigateFrom and a getIntent that returns an Intent for a
 * given counselingNo string.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface CounselingIntentRoute : Navigator {

    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)

    fun getIntent(counselingNo: String) : Intent
}
