/*
 * Opens CouponActivity from the given context, but only when that context is an Activity;
 * otherwise the call does nothing. The caller's intentBuilder can modify the intent before it
 * starts. A transition is applied when one is given, and the calling activity is finished when
 * withFinish is set.
 */
package com.peldator.trost2.domain.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.CouponBoxNavigator

class CouponNavigator constructor(private val context: Context):CouponBoxNavigator {

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.run {
            Intent(context, CouponActivity::class.java).let { intent ->
                startActivity(intentBuilder.invoke(intent))
            }
            // With NONE, the system's default transition is kept.
            if(animation != TransitionAnimation.NONE) {
                overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }

            if(withFinish) {
                finish()
            }
        }
    }
}
