/*
 * Opens ContentsChannelActivity from the wrapped context and lets the caller adjust the intent
 * first. It can then apply a transition animation and finish the calling screen. It acts only when
 * the context is an Activity; with any other context the call does nothing.
 */
package com.peldator.trost2.domain.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.Navigator as ScreenNavigator
import app.navigation2.TransitionAnimation

class ChannelNavigator(private val context: Context) : ScreenNavigator {
    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation,
    ) {
        (context as? Activity)?.let { activity ->
            activity.startActivity(
                intentBuilder(Intent(context, ContentsChannelActivity::class.java))
            )
            // The override must follow startActivity to affect this launch; NONE keeps the default
            // transition.
            if (animation != TransitionAnimation.NONE) {
                activity.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }
            if (withFinish) {
                activity.finish()
            }
        }
    }
}
