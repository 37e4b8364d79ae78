package com.peldator.trost2.feature.counseling.chat.chatroom

import android.content.Intent
import android.os.Looper
import android.view.View
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import socket.SocketHandler
import testsupport.Isolation
import testsupport.SignedIn

/** The chat room: the counselor's panel opens its services for the room. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomActivityTest {

    @get:Rule val isolation = Isolation()

    private fun until(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    @Test
    fun theCounselorsPanelOpensTheMissionForTheRoom() {
        StandInServer.start()
        SignedIn.start()
        with(AppDependencies.setting) { userId = "2001"; status = "partner"; userType = "general"; counselingUrl = "https://node-api.app.example" }
        AppDependencies.socketHandler = SocketHandler(AppDependencies.setting)
        // The extras the counselor's pages put for a room.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
            .putExtra("ROOM", "701").putExtra("CLIENTID", "1001").putExtra("CLIENTNAME", "하늘")
        val controller = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup()
        try {
            val activity = controller.get()

            activity.findViewById<View>(R.id.btn_counseling_options).performClick()
            val services = activity.findViewById<android.view.ViewGroup>(R.id.container_service)
            val mission = { (0 until services.childCount).map { services.getChildAt(it) }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_title)?.text?.toString() == "미션 보내기" } }
            until { mission() != null }
            mission()!!.performClick()

            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(com.peldator.trost2.domain.mission.MissionActivity::class.java.name, opened.component?.className)
            assertEquals(701, opened.getIntExtra("counselingNo", -1))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
