/*
 * Opens DalneFenActivity, either by returning an intent that carries a counseling number or by
 * starting it from the current Activity.
 */
package com.peldator.trost2.feature.counseling.eap

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.CounselingIntentRoute

class DalneFenNavigator(private val context: Context) : CounselingIntentRoute {

    override fun getIntent(counselingNo: String): Intent {
        return DalneFenActivity.getIntent(context, counselingNo)
    }

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.apply {
            // A non-Activity context makes this a no-op; intentBuilder receives a bare
            // DalneFenActivity intent and may add extras before it is started.
            startActivity(intentBuilder(Intent(context, DalneFenActivity::class.java)))
            if (animation != TransitionAnimation.NONE) {
                // Called right after startActivity so the animation applies to this transition.
                overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }
            if (withFinish) {
                finish()
            }
        }
    }
}
