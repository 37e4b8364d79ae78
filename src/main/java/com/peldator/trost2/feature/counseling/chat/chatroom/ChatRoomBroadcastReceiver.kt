/*
 * Handles dismissal of the chat room progress notification. newDeleteIntent builds an explicit
 * intent that carries the finish time, and onReceive passes that time to ProgressNotifier when the
 * matching action arrives.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ChatRoomBroadcastReceiver : BroadcastReceiver() {
    companion object {
        fun newDeleteIntent(context: Context, finishTime: String): Intent {
            return Intent(context, ChatRoomBroadcastReceiver::class.java)
                .setAction("com.peldator.trost2.ACTION_CHAT_ROOM_PROGRESS_NOTIFICATION_DELETE")
                .putExtra("EXTRA_TIME", finishTime)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return

        when (intent?.action) {
            "com.peldator.trost2.ACTION_CHAT_ROOM_PROGRESS_NOTIFICATION_DELETE" -> {
                // A broadcast without the time extra is dropped, and any other action falls
                // through to the empty else branch.
                val finishTime = intent.getStringExtra("EXTRA_TIME") ?: return
                ProgressNotifier.checkFinishedTimeAndNotifyProgressNotification(context, finishTime)
            }
            else -> {}
        }
    }
}
