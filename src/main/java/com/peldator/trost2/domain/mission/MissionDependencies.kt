/*
 * Starts MissionActivity from the given context, but only when that context is an Activity; for
 * any other context nothing happens. The caller's intentBuilder fills in the intent, for example
 * the counselingNo extra that MissionActivity needs.
 */
package com.peldator.trost2.domain.mission

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import screen.ScreenRoute

class MissionDependencies(
    private val context: Context,
) : ScreenRoute {
    override fun navigateFrom(intentBuilder: (Intent) -> Intent, withFinish: Boolean, animation: TransitionAnimation) {
        val activity = context as? Activity
        activity?.let {
            val intent = intentBuilder(Intent(context, MissionActivity::class.java))
            it.startActivity(intent)

            // A custom transition is applied only when an animation other than NONE is given.
            if (animation != TransitionAnimation.NONE) {
                it.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }

            // The current activity is finished after the new one is started, which lets the route
            // replace the screen.
            if (withFinish) {
                it.finish()
            }
        }
    }
}
