/*
 * Opens MediaViewerActivity from the given context, letting the caller fill in the Intent. It then
 * applies a transition unless it is NONE and finishes the calling screen when asked. If the
 * context is not an Activity, nothing happens.
 */
package com.peldator.trost2.feature.counseling.chat.mediaviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.navigation2.Navigator

class MediaViewerNavigator(private val context: Context): Navigator {

    override fun navigateFrom(
            intentBuilder: (Intent) -> Intent,
            withFinish: Boolean,
            animation: TransitionAnimation
    ) {
        (context as? Activity)?.apply {
            val intent = intentBuilder.invoke(Intent(context, MediaViewerActivity::class.java))
            startActivity(intent)
            if(animation != TransitionAnimation.NONE) {
                // Must follow startActivity so the animation applies to this launch.
                overridePendingTransition(animation.enterAnimId, animation.exitAnimId)
            }
            if(withFinish){
                finish()
            }
        }
    }
}
