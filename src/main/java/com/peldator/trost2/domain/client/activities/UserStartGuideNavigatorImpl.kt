/*
 * Opens UserStartGuideActivity only from an Activity context; any other context is silently
 * ignored. The caller's builder shapes the intent, for example with the `extraPrams` or `from`
 * extras. An optional transition and an optional finish of the current screen follow the launch.
 */
package com.peldator.trost2.domain.client.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation

class UserStartGuideNavigatorImpl(val context: Context) : UserStartGuideNavigator {

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        val act = context as? Activity
        act?.apply {
            val targetIntent = Intent(context, UserStartGuideActivity::class.java)
            val intent = intentBuilder.invoke(targetIntent)
            startActivity(intent)
            // This must follow `startActivity` to affect this launch; NONE keeps the system
            // default transition.
            if (animation !== TransitionAnimation.NONE) overridePendingTransition(
                animation.enterAnimId,
                animation.exitAnimId,
            )
            if (withFinish) finish()
        }
    }
}
