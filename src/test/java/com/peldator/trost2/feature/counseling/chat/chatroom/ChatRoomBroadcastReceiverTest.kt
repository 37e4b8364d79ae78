/*
 * Calls the receiver's onReceive directly with delete intents from its own factory, then reads
 * notification id 2 through Robolectric's shadow notification manager. A time already past leaves
 * nothing posted. A far-future time posts the notification again, with a tap that opens
 * ChatRoomActivity and a delete intent that carries the same time, so each dismissal repeats the
 * check.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation

/** The counseling-progress notification: dismissed while the counseling still runs, it comes back and leads to the chat room. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomBroadcastReceiverTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aDismissedNotificationComesBackUntilTheCounselingEnds() {
        val context = RuntimeEnvironment.getApplication()
        // The shadow records posted notifications by id, which lets the test read them back.
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        ChatRoomBroadcastReceiver().onReceive(context, ChatRoomBroadcastReceiver.newDeleteIntent(context, "2001-01-01 10:00:00"))
        // Null here means nothing was posted under id 2.
        assertNull(notifications.getNotification(2))

        ChatRoomBroadcastReceiver().onReceive(context, ChatRoomBroadcastReceiver.newDeleteIntent(context, "2099-12-31 23:00:00"))
        val shown = notifications.getNotification(2)
        assertEquals(ChatRoomActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component?.className)
        // Because the time is carried into the new delete intent, the next dismissal is judged
        // against the same moment.
        assertEquals("2099-12-31 23:00:00", shadowOf(shown.deleteIntent).savedIntent.getStringExtra("EXTRA_TIME"))
    }
}
