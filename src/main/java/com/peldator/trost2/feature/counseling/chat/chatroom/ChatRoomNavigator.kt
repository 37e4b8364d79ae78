/*
 * Starts ChatRoomActivity from the given context when it is an Activity, letting the caller add
 * extras to the intent, apply a transition and optionally finish the current screen. With any
 * other kind of context nothing happens.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.TransitionAnimation
import app.navigation2.Navigator as ScreenNavigator

class ChatRoomNavigator(private val context: Context) : ScreenNavigator {
    override fun navigateFrom(intentBuilder: (intent: Intent) -> Intent, withFinish: Boolean, animation: TransitionAnimation) {
        (context as? Activity)?.apply {
            startActivity(
                intentBuilder(
                    Intent(context, ChatRoomActivity::class.java)
                )
            )
            // NONE skips overridePendingTransition, so the platform's default transition stays.
            if (animation != TransitionAnimation.NONE) {
                overridePendingTransition(
                    animation.enterAnimId,
                    animation.exitAnimId
                )
            }
            if (withFinish) {
                finish()
            }
        }
    }
}
