/*
 * Opens PurchaseActivity from the held context, letting the caller fill in the intent, then
 * optionally applies a transition and finishes the current screen. When the context is not an
 * Activity, nothing happens.
 */
package com.peldator.trost2.feature.purchase.purchase

import android.app.Activity

import android.content.Context

import android.content.Intent

import app.navigation2.TransitionAnimation

import app.navigation2.Navigator

class PurchaseNavigator(private val context: Context) : Navigator {

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.let {
            val intent = intentBuilder(Intent(context, PurchaseActivity::class.java))
            it.startActivity(intent)
            if (animation != TransitionAnimation.NONE) {
                // overridePendingTransition is called right after startActivity so that it applies
                // to this transition; NONE skips it.
                it.overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }
            if (withFinish) {
                it.finish()
            }
        }
    }
}
