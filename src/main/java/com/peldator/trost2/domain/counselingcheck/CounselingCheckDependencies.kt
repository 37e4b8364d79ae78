/*
 * Opens the counseling check screen from the context this navigator was built with. When that
 * context is an Activity, it starts CounselingCheckActivity with an intent the caller's lambda may
 * change. It then optionally applies a transition and finishes the caller. Any other context does
 * nothing.
 */
package com.peldator.trost2.domain.counselingcheck

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import screen.CounselingCheckNavigator

class CounselingCheckDependencies(private val context: Context) : CounselingCheckNavigator {
    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.let { activity ->
            activity.startActivity(intentBuilder(Intent(context, CounselingCheckActivity::class.java)))
            // NONE skips the override, so the system's default transition is used.
            if (animation != TransitionAnimation.NONE) {
                activity.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }
            if (withFinish) {
                activity.finish()
            }
        }
    }
}
