/*
 * Opens the counseling check result screen from the context this navigator was built with. When
 * that context is an Activity, it starts CounselingCheckResultActivity with an intent shaped by
 * the caller's lambda. It then optionally overrides the transition and finishes the caller. A
 * non-Activity context does nothing.
 */
package com.peldator.trost2.domain.counselingcheck

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import screen.CounselingCheckResultNavigator

class CounselingCheckResultDependencies(private val context: Context) : CounselingCheckResultNavigator {

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.let { activity ->
            activity.startActivity(
                intentBuilder(
                    Intent(
                        context,
                        CounselingCheckResultActivity::class.java
                    )
                )
            )
            // Called right after startActivity, and NONE leaves the default transition in place.
            if (animation != TransitionAnimation.NONE) {
                activity.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }
            // The caller is finished only after the new screen has been started.
            if (withFinish) {
                activity.finish()
            }
        }
    }
}
