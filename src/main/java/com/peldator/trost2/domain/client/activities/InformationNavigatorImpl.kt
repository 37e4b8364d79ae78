/*
 * Opens InformationActivity only when the given context is an Activity; any other context makes
 * the call do nothing. The caller's builder can add extras or flags to the intent before it
 * starts. After starting, the code can apply a custom transition and finish the current screen.
 */
package com.peldator.trost2.domain.client.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation

class InformationNavigatorImpl(val context: Context) : InformationNavigator {

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        val act = context as? Activity
        act?.apply {
            val targetIntent = Intent(context, InformationActivity::class.java)
            val intent = intentBuilder.invoke(targetIntent)
            startActivity(intent)
            // The transition is overridden right after `startActivity`, so it applies to this
            // launch; NONE keeps the default animation.
            if (animation !== TransitionAnimation.NONE) overridePendingTransition(
                animation.enterAnimId,
                animation.exitAnimId,
            )
            if (withFinish) finish()
        }
    }
}
