/*
 * Starts SelectPurchaseActivity for a SelectPurchaseRoute caller, letting the caller fill the
 * Intent and choose a transition and whether the current Activity finishes.
 */
package com.peldator.trost2.feature.purchase.selectpurchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import screen.SelectPurchaseRoute

/**
 * SelectPurchase 화면 진입 구현.
 *
 * 호출 쪽은 intentBuilder로 SelectPurchaseActivity의 Intent에 extra를 채운다.
 */
class SelectPurchaseDependencies(
    private val context: Context
) : SelectPurchaseRoute {
    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        // Without an Activity context nothing is started and the call returns silently.
        val activity = context as? Activity ?: return

        activity.startActivity(
            intentBuilder(Intent(context, SelectPurchaseActivity::class.java))
        )

        // Called right after startActivity so the override applies to this transition; NONE keeps
        // the default animation.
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
