/*
 * MedicinesUsedRoute gives Navigator its own type, re-declaring navigateFrom abstract so
 * implementers must provide it.
 */
package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface MedicinesUsedRoute : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
