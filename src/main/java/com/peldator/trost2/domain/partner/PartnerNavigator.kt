/*
 * Starts PartnerWebSubActivity from an Activity context, letting the caller adjust the Intent,
 * with an optional transition and an optional finish of the current screen.
 */
package com.peldator.trost2.domain.partner

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.PartnerWebSubNavigator

class PartnerNavigator(
    private val context: Context,
) : PartnerWebSubNavigator {

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        // With a non-Activity context the call does nothing.
        val activity = context as? Activity ?: return
        activity.startActivity(
            intentBuilder(
                Intent(
                    context,
                    PartnerWebSubActivity::class.java
                )
            )
        )
        // The transition is applied right after startActivity; NONE keeps the default animation.
        if (animation != TransitionAnimation.NONE) {
            activity.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
        }
        if (withFinish) {
            activity.finish()
        }
    }
}
