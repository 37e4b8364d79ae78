/*
 * Opens TherapySpecialistActivity from an Activity context, letting the caller add extras through
 * intentBuilder. It can also apply a transition and finish the caller. With any other Context,
 * nothing happens.
 */
package com.peldator.trost2.domain.therapyspecialist

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import screen.ScreenRoute

class TherapySpecialistDependencies(
    private val context: Context
) : ScreenRoute {

    override fun navigateFrom(
        intentBuilder: Intent.() -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.run {
            startActivity(
                Intent(context, TherapySpecialistActivity::class.java)
                    .intentBuilder()
            )
            // Must run right after startActivity so the transition applies to this launch.
            if (animation != TransitionAnimation.NONE) {
                overridePendingTransition(
                    animation.enterAnimId,
                    animation.exitAnimId
                )
            }
            // Finishing after starting the new screen removes the caller from the back stack.
            if (withFinish)
                finish()
        }
    }

}
