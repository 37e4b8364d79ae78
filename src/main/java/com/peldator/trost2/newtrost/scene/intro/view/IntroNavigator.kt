/*
 * Starts the intro login screen from the wrapped context, but only when that context is an
 * Activity; any other context does nothing. The caller can adjust the intent, choose a transition,
 * and decide whether the current screen finishes.
 */
package com.peldator.trost2.newtrost.scene.intro.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.NtIntroLoginNavigator

class IntroNavigator(
    private val context: Context
): NtIntroLoginNavigator {
    override fun navigateFrom(targetIntent: Intent.() -> Intent, isNeedToFinish: Boolean, transitionAnimation: TransitionAnimation) {
        val currentActivity = context as? Activity
        if (currentActivity != null) {
           val intent = NTIntroLoginActivity.createIntent(context)
            // The caller's targetIntent lambda receives the prepared intent, so it can add flags
            // or extras before the launch.
            currentActivity.startActivity(targetIntent(intent))

            if(transitionAnimation != TransitionAnimation.NONE) {
                // This is called right after startActivity, so the given enter and exit animations
                // replace the default transition for this launch.
                currentActivity.overridePendingTransition(
                    transitionAnimation.enterAnimId,
                    transitionAnimation.exitAnimId
                )
            }
            if (isNeedToFinish) {
                currentActivity.finish()
            }
        }
    }
}
