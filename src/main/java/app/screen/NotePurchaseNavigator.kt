package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

/**
 * Opens the note purchase screen; PurchaseNoteNavigator implements it.
 */
interface NotePurchaseNavigator : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
