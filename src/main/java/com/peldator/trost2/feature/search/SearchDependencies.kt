/*
 * Opens SearchActivity in one of two ways: a plain start that can finish the caller, or a launch
 * through an ActivityResultLauncher so the caller receives the RESULT_OK extras or RESULT_CANCELED
 * that SearchActivity sets. Both let the caller fill the Intent and require an Activity context.
 */
package com.peldator.trost2.feature.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.navigation2.TransitionAnimation
import app.screen.SearchRoute

/**
 * Search 화면 진입 구현.
 *
 * 호출 쪽은 intentBuilder로 SearchActivity의 Intent에 extra를 채운다.
 */
class SearchDependencies(
    private val context: Context
) : SearchRoute {

    /**
     * Intent 생성 + 즉시 시작 (startActivity).
     */
    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        val activity = context as? Activity ?: return
        activity.startActivity(
            intentBuilder(Intent(context, SearchActivity::class.java))
        )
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

    /**
     * The launcher delivers the result, so there is no finish option here; the Activity is still
     * needed for the transition override, and without it nothing is launched.
     */
    override fun navigateFromWithLauncher(intentBuilder: (Intent) -> Intent, activityResultLauncher: ActivityResultLauncher<Intent>, animation: TransitionAnimation) {
        val activity = context as? Activity ?: return
        activityResultLauncher.launch(
            intentBuilder(Intent(context, SearchActivity::class.java))
        )
        if (animation != TransitionAnimation.NONE) {
            activity.overridePendingTransition(
                animation.enterAnimId,
                animation.exitAnimId
            )
        }
    }
}
