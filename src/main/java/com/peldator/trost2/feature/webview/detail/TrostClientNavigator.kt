package com.peldator.trost2.feature.webview.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.UrlIntentRoute

/**
 * Opens TrostClientDetailActivity from the wrapped context. It does nothing if the context is not
 * an Activity, because it needs startActivity, transitions and finish on the caller.
 */
class TrostClientNavigator(private val context: Context) : UrlIntentRoute {

    override fun getIntent(
        url: String,
        method: String?,
        isHistoryBack: Boolean,
        isFromOpenWeb: Boolean,
        isFullScreenMode: Boolean
    ): Intent = TrostClientDetailActivity.getIntent(context, url, method, isHistoryBack, isFromOpenWeb, isFullScreenMode)

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.apply {
            startActivity(intentBuilder(Intent(context, TrostClientDetailActivity::class.java)))
            if (animation != TransitionAnimation.NONE)
                overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            if (withFinish)
                finish()
        }
    }
}
