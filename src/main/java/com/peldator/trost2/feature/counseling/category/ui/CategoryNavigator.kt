/*
 * Builds intents for CategoryNewActivity and starts it from the held context. The read-only and
 * save-only intents come from that activity's own factories. navigateFrom instead applies the
 * caller's builder to a plain intent, then optionally overrides the transition and finishes the
 * calling activity.
 */
package com.peldator.trost2.feature.counseling.category.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.ReadOnlySaveIntentRoute

class CategoryNavigator(
    private val context: Context
) : ReadOnlySaveIntentRoute {

    override fun getReadOnlyIntent(): Intent {
        return CategoryNewActivity.getReadOnlyIntent(context)
    }

    override fun getSaveOnlyIntent(): Intent {
        return CategoryNewActivity.getSaveOnlyIntent(context)
    }

    override fun navigateFrom(
        intentBuilder: Intent.() -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        // Navigation only happens when the held context is an Activity
        (context as? Activity)?.run {
            startActivity(intentBuilder(Intent(context, CategoryNewActivity::class.java)))

            // With NONE the override is skipped, so the system's default transition stays.
            if (animation !== TransitionAnimation.NONE) {
                overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }

            // Finishing after startActivity takes the calling screen off the back stack.
            if (withFinish) {
                finish()
            }
        }
    }
}
