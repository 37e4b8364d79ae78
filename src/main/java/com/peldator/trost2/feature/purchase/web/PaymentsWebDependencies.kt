/*
 * Starts PaymentsWebActivity with an Intent prepared by the caller's intentBuilder, in the same
 * order as the other route implementations here: start, optional transition override, optional
 * finish.
 */
package com.peldator.trost2.feature.purchase.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import screen.PaymentsWebRoute

/**
 * PaymentsWeb 화면 진입 구현.
 *
 * 대표 Activity: PaymentsWebActivity
 */
class PaymentsWebDependencies(
    private val context: Context
) : PaymentsWebRoute {
    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        // A non-Activity context makes the call a no-op.
        val activity = context as? Activity ?: return

        activity.startActivity(
            intentBuilder(Intent(context, PaymentsWebActivity::class.java))
        )
        if (animation != TransitionAnimation.NONE) {
            activity.overridePendingTransition(
                animation.enterAnimId,
                animation.exitAnimId
            )
        }

        // Finishing after startActivity keeps the new screen on top while this one is removed.
        if (withFinish) {
            activity.finish()
        }
    }
}
