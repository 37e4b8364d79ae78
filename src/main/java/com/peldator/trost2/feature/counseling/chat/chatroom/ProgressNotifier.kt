/*
 * Posts an ongoing chat room notification while a counseling session's finish time is still ahead.
 * checkFinishedTimeAndNotifyProgressNotification is the entry point: it returns early for a finish
 * time already past. Otherwise it builds the notification with a tap intent back to
 * ChatRoomActivity and a delete intent that carries the finish time to ChatRoomBroadcastReceiver.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.helper.notifyNotification
import app.helper.PendingIntentFlags
import app.res.StringIds
import app.res2.DrawableRes2
import app.util3.SmartDate

object ProgressNotifier {

    private fun showProgressNotification(context: Context, finishedTimeString: String)
    {

        val i = Intent(context, ChatRoomActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings back an existing ChatRoomActivity instead of stacking a
        // new one.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Android 12 and later require a mutability flag on PendingIntents, so IMMUTABLE is added
        // there.
        val flag = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (PendingIntent.FLAG_UPDATE_CURRENT) or PendingIntent.FLAG_IMMUTABLE
        } else {
            (PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val pi = PendingIntent.getActivity(context, 10000, i, flag)


        //지우기 버튼 눌렀을때
        val receiverIntentRemoveButton = ChatRoomBroadcastReceiver.newDeleteIntent(context, finishedTimeString)
        val piRemoveButton = PendingIntent.getBroadcast(context, 0, receiverIntentRemoveButton, PendingIntentFlags.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT))

        val builder = NotificationCompat.Builder(context, "__alarm_channel_counseling")
            .setContentTitle(context.getString(StringIds.chat_room_progress_notification_content_title))
            .setContentText(context.getString(StringIds.chat_room_progress_notification_content_text))
            .setOngoing(true)
            .setAutoCancel(true) //터치시 자동으로 삭제
            .setContentIntent(pi) //알림을 눌렀을 때 실행할 인텐트 설정
            .setSmallIcon(DrawableRes2.ic_launcher) // 아이콘 설정
            .setDeleteIntent(piRemoveButton)

        // Posting under the same id each time replaces the earlier notification instead of adding
        // another.
        notifyNotification(context, 2, builder.build())
    }
    fun checkFinishedTimeAndNotifyProgressNotification(context: Context, finishedTimeString: String) {
        if (SmartDate(finishedTimeString).before(System.currentTimeMillis())) {
            return
        }

        showProgressNotification(context,finishedTimeString)
    }
}
