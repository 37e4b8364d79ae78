/*
 * Navigator that opens ProfileClientActivity from the held context. The caller fills in the
 * intent, picks a transition animation and can choose to close the current screen.
 */
package com.peldator.trost2.domain.profilepartner

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.ProfileClientNavigator

class ProfileDependencies(
    private val context: Context
) : ProfileClientNavigator {
    /**
     * Does nothing when the context is not an Activity. The animation is applied right after
     * startActivity, and the finish comes last.
     */
    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.let { activity ->
            activity.startActivity(
                intentBuilder(Intent(context, ProfileClientActivity::class.java))
            )
            if (animation != TransitionAnimation.NONE) {
                activity.overridePendingTransition(
                    animation.enterAnimId,
                    animation.exitAnimId
                )
            }
            if(withFinish) {
                activity.finish()
            }
        }
    }
}
