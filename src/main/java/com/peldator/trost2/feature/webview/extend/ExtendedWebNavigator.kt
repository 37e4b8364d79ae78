/*
 * Opens ExtendedWebActivity from the current Activity: the caller's intentBuilder fills in the
 * base intent, the activity starts, and then an optional transition and finish run in that order.
 * If the Context is not an Activity, the whole call does nothing.
 */
package com.peldator.trost2.feature.webview.extend

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import screen.ExtendedWebRoute

class ExtendedWebNavigator(private val context: Context) : ExtendedWebRoute {
    override fun navigateFrom(
        intentBuilder: (intent: Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.apply {
            val intent = intentBuilder(Intent(context, ExtendedWebActivity::class.java))
            this.startActivity(intent)
            if (animation != TransitionAnimation.NONE)
                overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            if (withFinish)
                finish()
        }
    }
}
