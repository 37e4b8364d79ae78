/*
 * Combines an abstract navigateFrom with three Intent getters: one taking a Boolean submit state,
 * plus the read-only and save-only pair that ReadOnlySaveIntentRoute also declares.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface SctSubmitRoute : Navigator {

    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)

    fun getSctSubmitStateIntent(value: Boolean) : Intent

    fun getReadOnlyIntent(): Intent
    fun getSaveOnlyIntent(): Intent
}
