/*
 * Opens the support web screen from an Activity context. The caller's builder fills an intent
 * aimed at SupportWebActivity, then an optional transition is applied and the current screen may
 * be finished.
 */
package com.peldator.trost2.domain.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.SupportWebNavigator
import screen.ScreenRoute

class SupportDependencies(private val context: Context) : SupportWebNavigator, ScreenRoute {
    override fun navigateFrom(intentBuilder: (Intent) -> Intent, withFinish: Boolean, animation: TransitionAnimation) {
        (context as? Activity)?.apply {
            startActivity(intentBuilder(Intent(context, SupportWebActivity::class.java)))
            if (animation !== TransitionAnimation.NONE) {
                overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }
            if (withFinish) {
                finish()
            }
        }
    }
}
