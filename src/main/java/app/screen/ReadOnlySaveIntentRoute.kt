/*
 * Besides an abstract navigateFrom, requires two parameterless Intent getters, one named read-only
 * and one save-only.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface ReadOnlySaveIntentRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)

    fun getReadOnlyIntent(): Intent
    fun getSaveOnlyIntent(): Intent
}
