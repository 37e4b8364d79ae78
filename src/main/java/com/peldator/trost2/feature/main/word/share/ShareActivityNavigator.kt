/*
 * Implements QuateRexRoute by opening MindKeyQuateRexActivity from the activity found behind the
 * given context. It can optionally apply a transition and finish the current activity.
 */
package com.peldator.trost2.feature.main.word.share

import android.content.Context
import android.content.Intent
import app.extension.getActivityContext
import app.navigation2.TransitionAnimation
import app.screen.QuateRexRoute

class ShareActivityNavigator(
    private val context: Context
) : QuateRexRoute {

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        val activityContext = context.getActivityContext()
        // When no activity can be found, the call does nothing: no start, no transition and no
        // finish.
        if (activityContext != null) {
            // The caller's intentBuilder receives the explicit intent and returns the one that is
            // started, typically with extras added.
            activityContext.startActivity(intentBuilder(Intent(context, MindKeyQuateRexActivity::class.java)))
            // The pending transition is set right after startActivity, so it applies to this
            // launch; NONE keeps the default animation.
            if (animation != TransitionAnimation.NONE)
                activityContext.overridePendingTransition(
                    animation.enterAnimId,
                    animation.exitAnimId
                )
            if (withFinish)
                activityContext.finish()
        }
    }
}
