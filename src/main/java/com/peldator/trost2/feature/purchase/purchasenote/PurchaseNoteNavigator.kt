/*
 * Opens NotePurchaseActivity from the current activity, optionally with a transition animation,
 * and can finish the caller.
 */
package com.peldator.trost2.feature.purchase.purchasenote

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.NotePurchaseNavigator

class PurchaseNoteNavigator(private val context: Context) : NotePurchaseNavigator {
    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        // When the context is not an Activity, the whole call does nothing.
        val activity = context as? Activity ?: return

        // The builder receives an explicit intent for NotePurchaseActivity and may add extras; the
        // intent it returns is the one started.
        activity.startActivity(intentBuilder(Intent(context, NotePurchaseActivity::class.java)))
        if (animation != TransitionAnimation.NONE)
            activity.overridePendingTransition(
                animation.enterAnimId,
                animation.exitAnimId
            )
        if (withFinish)
            activity.finish()
    }

}
