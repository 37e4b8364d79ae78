/*
 * Implements ServiceRoute by opening ClientWebKeywordFilterActivity from the held context, either
 * with startActivity or through a caller-supplied result launcher. The caller's intentBuilder can
 * add extras to the base intent before launch, and any animation other than NONE is applied right
 * after launching.
 */
package com.peldator.trost2.domain.choicepartner

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.navigation2.TransitionAnimation
import app.screen.ServiceRoute

class ChoicePartnerDependencies(private val context: Context) : ServiceRoute {
    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        // Nothing happens when the context is not an Activity, since starting, animating and
        // finishing all need one.
        val activity = context as? Activity ?: return
        activity.startActivity(
            intentBuilder(Intent(context, ClientWebKeywordFilterActivity::class.java))
        )
        if (animation != TransitionAnimation.NONE) {
            activity.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
        }
        if (withFinish) activity.finish()
    }

    override fun navigateFromWithLauncher(
        intentBuilder: (Intent) -> Intent,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        animation: TransitionAnimation
    ) {
        // With any context other than a ComponentActivity this returns without launching; the
        // result goes to whatever registered the launcher.
        val activity = context as? ComponentActivity ?: return
        activityResultLauncher.launch(
            intentBuilder(Intent(context, ClientWebKeywordFilterActivity::class.java))
        )
        if (animation != TransitionAnimation.NONE) {
            activity.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
        }
    }
}
