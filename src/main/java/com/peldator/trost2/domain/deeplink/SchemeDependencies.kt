/*
 * Navigates to SchemeActivity from the stored context. The caller's builder decorates the Intent
 * before launch, then an optional transition is applied and the current screen may be finished.
 */
package com.peldator.trost2.domain.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.SkipNavigationRoute

class SchemeDependencies(
    private val context: Context
) : SkipNavigationRoute {
    override fun navigateFrom(intentBuilder: (Intent) -> Intent, withFinish: Boolean,animation: TransitionAnimation) {
        // If the context is not an Activity, the whole call does nothing;
        // overridePendingTransition follows startActivity so it applies to this launch.
        val activity = context as? Activity
        activity?.let {
            val intent = intentBuilder.invoke(Intent(context, SchemeActivity::class.java))
            activity.startActivity(intent)
            if (animation != TransitionAnimation.NONE) {
                activity.overridePendingTransition(
                    animation.enterAnimId,
                    animation.exitAnimId
                )
            }
            if (withFinish) {
                activity.finish()
            }
        }
    }
}
