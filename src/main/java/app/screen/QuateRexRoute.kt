/*
 * Declares a Navigator with an abstract navigateFrom that also holds two string constants used as
 * Intent extra keys.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface QuateRexRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)

    /**
     * Sender and reader must use these exact strings; if the two sides use different strings, the
     * extra lookup misses.
     */
    companion object {
        const val EXTRA_WORD_SHARE_TYPE = "quateRexType"
        const val EXTRA_WORD_SHARE_INFO = "quateRexInfo"
    }
}
