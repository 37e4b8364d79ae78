package com.peldator.trost2.feature.counseling.chat.chatroom

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.di.AppDependencies
import chat.room2.MessageAdapter
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import socket.SocketHandler
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** The chat room: the room's log comes over the socket, a message sent joins it, and the counselor's panel opens its services. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theLogLoadsAndASentMessageJoinsIt() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "1001"
        AppDependencies.setting.status = "client"
        AppDependencies.setting.counselingUrl = "https://node-api.app.example"
        AppDependencies.socketHandler = SocketHandler(AppDependencies.setting)
        // The extras ChatRoomLauncher puts for a room of the counseling list.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
            .putExtra("no_log", "701").putExtra("id", "partner-1").putExtra("name", "이하나")
            .putExtra("paymentTypeItem", "text_4").putExtra("lastReadMessageNo", "2")
        val activity = isolation.start(ChatRoomActivity::class.java, intent)
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.chat_lv_list)
        val messages = list.adapter as MessageAdapter
        idleUntil { messages.getMessages().any { it.message == "네, 잘 부탁드립니다." } }

        activity.findViewById<EditText>(R.id.chat_edit).setText("오늘도 고마워요")
        activity.findViewById<View>(R.id.chatting_btn_send).performClick()

        idleUntil { messages.getMessages().any { it.message == "오늘도 고마워요" } }
        val sent = StandInServer.store.posted("SOCKET sendMessage").last().getAsJsonArray("args")
        assertEquals(701, sent[0].asInt)
        assertEquals("오늘도 고마워요", sent[1].asString)
        assertEquals("", activity.findViewById<EditText>(R.id.chat_edit).text.toString())
    }

    @Test
    fun theCounselorsPanelOpensTheMissionAndTheSummaryForTheRoom() {
        StandInServer.start()
        SignedIn.start()
        with(AppDependencies.setting) { userId = "2001"; status = "partner"; userType = "general"; counselingUrl = "https://node-api.app.example" }
        AppDependencies.socketHandler = SocketHandler(AppDependencies.setting)
        // The extras the counselor's pages put for a room.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
            .putExtra("ROOM", "701").putExtra("CLIENTID", "1001").putExtra("CLIENTNAME", "하늘")
        val activity = isolation.start(ChatRoomActivity::class.java, intent)

        activity.findViewById<View>(R.id.btn_counseling_options).performClick()
        val services = activity.findViewById<android.view.ViewGroup>(R.id.container_service)
        val service = { title: String -> (0 until services.childCount).map { services.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_title)?.text?.toString() == title } }
        idleUntil { service("미션 보내기") != null }
        service("미션 보내기")!!.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(com.peldator.trost2.domain.mission.MissionActivity::class.java.name, opened.component?.className)
        assertEquals(701, opened.getIntExtra("counselingNo", -1))

        Thread.sleep(310) // past the click debounce that all screens share
        service("상담 요약")!!.performClick()
        val summary = shadowOf(activity).nextStartedActivity
        assertEquals(com.peldator.trost2.domain.summary.CounselingSummaryActivity::class.java.name, summary.component?.className)
        assertEquals(701, summary.getIntExtra("counselingNo", -1))
    }
}
