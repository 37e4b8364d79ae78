/*
 * Opens CounselingSummaryActivity from a Context. The caller's intentBuilder adds extras to the
 * base intent; the activity closes unless it receives counselingNo. A transition animation is
 * applied unless it is NONE, and the caller can optionally be finished. A non-Activity context
 * makes the call do nothing.
 */
package com.peldator.trost2.domain.summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import screen.ScreenNavigator

class CounselingSummaryDependencies(private val context: Context) : ScreenNavigator {
    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        if (context !is Activity) return

        val intent = intentBuilder.invoke(Intent(context, CounselingSummaryActivity::class.java))
        context.startActivity(intent)

        if (animation != TransitionAnimation.NONE) {
            context.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
        }
        if (withFinish) {
            context.finish()
        }
    }
}
