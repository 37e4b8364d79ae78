/*
 * Opens the referral screen from an Activity context. The caller can change the new Intent first,
 * and a transition and finishing the caller are both optional.
 */
package com.peldator.trost2.domain.recommend

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import screen.ScreenNavigator

class RecommendDependencies(private val context: Context) : ScreenNavigator {

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        // With a context that isn't an Activity, nothing happens.
        val fromActivity = context as? Activity ?: return
        // 매번 새 Intent 생성
        val baseIntent = Intent(context, RecommendActivity::class.java)
        val dynamicIntent = intentBuilder(baseIntent)

        fromActivity.startActivity(dynamicIntent)
        // Called right after startActivity so it applies to this launch. NONE keeps the default
        // transition.
        if (animation != TransitionAnimation.NONE) {
            fromActivity.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
        }
        if (withFinish) fromActivity.finish()
    }
}
