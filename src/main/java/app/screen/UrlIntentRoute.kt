/*
 * Declares a Navigator with an abstract navigateFrom and a getIntent that takes a url plus an
 * optional method and three flags.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface UrlIntentRoute : Navigator {

    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)

    /**
     * Only url is required, so getIntent(u) equals getIntent(u, null, false, false, false). Kotlin
     * forbids overrides from restating these defaults, so they hold for every implementation.
     */
    fun getIntent(url: String, method: String? = null, isHistoryBack: Boolean = false, isFromOpenWeb: Boolean = false, isFullScreenMode: Boolean = false) : Intent
}
