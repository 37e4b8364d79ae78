/*
 * MedicineRoute is a Navigator type that re-declares navigateFrom without a body for implementers
 * to define.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface MedicineRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
