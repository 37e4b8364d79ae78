/*
 * Starts SyveVoPostActivity, with an optional transition animation, and can finish the current
 * screen; nothing happens when the context isn't an Activity.
 */
package com.peldator.trost2.domain.mental

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import screen.MentalTalkPostNavigator

class SyveVoPostNavigator(private val context: Context) : MentalTalkPostNavigator {
    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.apply {
            startActivity(intentBuilder(Intent(context, SyveVoPostActivity::class.java)))
            // The transition is set right after startActivity so it applies to this launch.
            if (animation != TransitionAnimation.NONE)
                overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            if (withFinish)
                finish()
        }
    }
}
