/*
 * Opens ClientMainActivity from the current screen, but only when the held context is an Activity;
 * with any other context navigateFrom does nothing. The caller's intentBuilder edits the intent, a
 * transition replaces the default unless it is NONE, and withFinish closes the calling screen.
 */
package com.peldator.trost2.domain.client.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.MainScreenRoute as ScreenNavigator

class MainNavigator(private val context: Context) : ScreenNavigator, app.screen.ClientMainNavigator {

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.let { act: Activity ->

            act.startActivity(intentBuilder(Intent(context, ClientMainActivity::class.java)))

            if (animation != TransitionAnimation.NONE) {
                act.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }
            if (withFinish) {
                act.finish()
            }

        }
    }

}
