/*
 * Supplies SctActivity launch intents through the SctSubmitRoute interface by delegating to the
 * activity's companion builders, and starts the activity from the held context.
 */
package com.peldator.trost2.feature.counseling.sct

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.screen.SctSubmitRoute

/**
 * [SctActivity]를 여는 Intent 생성 및 화면 전환 구현체
 */
class SctDependencies(private val context: Context) : SctSubmitRoute {

    override fun getReadOnlyIntent(): Intent = SctActivity.getReadOnlyIntent(context)

    override fun getSaveOnlyIntent(): Intent = SctActivity.getSaveOnlyIntent(context)

    override fun getSctSubmitStateIntent(value: Boolean): Intent = SctActivity.getSctSubmitStateIntent(context, value)

    override fun navigateFrom(
        intentBuilder: (Intent) -> Intent,
        withFinish: Boolean,
        animation: TransitionAnimation
    ) {
        (context as? Activity)?.run {
            // Nothing happens unless the context is an Activity; the caller's builder gets a bare
            // intent targeting SctActivity to add extras to, and finish runs after the optional
            // transition.
            startActivity(intentBuilder.invoke(Intent(context, SctActivity::class.java)))
            if (animation != TransitionAnimation.NONE) {
                overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }
            if (withFinish) finish()
        }
    }
}
