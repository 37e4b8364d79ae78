package com.peldator.trost2.feature.counseling.my

import android.view.ViewGroup
import android.widget.TextView
import com.peldator.trost2.R
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** My counseling rooms: the client's rooms come from the server and a room opens its chat room. */
@RunWith(RobolectricTestRunner::class)
class ClientCounselingActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theRoomsAreListedAndARoomOpensItsChatRoom() {
        StandInServer.start()
        SignedIn.start()
        val intent = ClientCounselingActivity.getIntent(RuntimeEnvironment.getApplication(), "deeplink")
        val activity = isolation.start(ClientCounselingActivity::class.java, intent)
        val active = activity.findViewById<ViewGroup>(R.id.layout_counsel_active_roomlist)
        // Two groups must arrive from the server before any room is read.
        idleUntil { active.childCount == 2 }

        // Each group holds its own list of rooms, so the lookup goes through the group's child.
        val rooms = active.getChildAt(0).findViewById<ViewGroup>(R.id.layout_counsel_roomlist)
        val room = rooms.getChildAt(0)
        assertEquals("이하나", room.findViewById<TextView>(R.id.txt_partner_name).text.toString())
        room.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, opened.component?.className)
        // The room number is passed as a string under no_log.
        assertEquals("701", opened.getStringExtra("no_log"))
        assertEquals("partner-1", opened.getStringExtra("id"))
    }
}
