/*
 * Opens the hold screen from the current activity, letting the caller adjust the intent,
 * optionally applying a transition animation and finishing the calling activity.
 */
package com.peldator.trost2.domain.view.lockScreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.HoldNavigator

class ActivityNavigator(private val context: Context): HoldNavigator {
    override fun navigateFrom(intentBuilder: (Intent) -> Intent,
                     withFinish: Boolean,
                     animation : TransitionAnimation) {
        // With a non-Activity context nothing happens, because starting, animating and finishing
        // all go through the Activity.
        if (context is Activity) {
            val intent = intentBuilder(Intent(context, HoldActivity::class.java))
            context.startActivity(intent)
            if (animation != TransitionAnimation.NONE) {
                context.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }
            if (withFinish) {
                context.finish()
            }
        }
    }
}
