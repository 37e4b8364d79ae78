package com.peldator.trost2.domain.channel

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import socket.SocketHandler
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** A contents channel opened from my counseling rooms: its menu comes over the socket, and the topic chosen brings its answer. */
@RunWith(RobolectricTestRunner::class)
class ContentsChannelActivityTest {

    @get:Rule val isolation = Isolation()

    /** The answer joins the channel's log on the shared stand-in: the log goes back as it was for the next test. */
    private val channels = StandInServer.start().let { StandInServer.store.answer("", "SOCKET channel")!!.body.deepCopy() }

    @After
    fun putTheLogBack() = StandInServer.store.put("SOCKET channel", channels)

    @Test
    fun theMenuComesAndTheChosenTopicIsAnswered() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "1001"
        AppDependencies.setting.status = "client"
        AppDependencies.setting.userType = "general"
        AppDependencies.setting.counselingUrl = "https://node-api.app.example"
        AppDependencies.socketHandler = SocketHandler(AppDependencies.setting)
        // Not connected yet: the room connects the shared socket itself, as it must when opened from my counseling.
        // The extras ChatRoomLauncher puts for a channel of the counseling list.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentsChannelActivity::class.java)
            .putExtra("no_log", "801").putExtra("id", "trost_guide").putExtra("name", "트로스트 채널")
            .putExtra("lastReadMessageNo", "2").putExtra("lastMessageNo", "2")
        val activity = isolation.start(ContentsChannelActivity::class.java, intent)
        assertEquals("트로스트 채널", activity.findViewById<TextView>(R.id.txt_channel_title).text.toString())
        val menu = activity.findViewById<ViewGroup>(R.id.container_menu_list_btns)
        idleUntil { menu.childCount == 2 }

        val first = menu.getChildAt(0).findViewById<TextView>(R.id.btn_menu)
        assertEquals("잠이 오지 않아요", first.text.toString())
        first.performClick()

        val adapter = activity.mAdapter
        idleUntil { (0 until adapter.size).any { adapter.getMessage(it)?.message == "잠들기 한 시간 전에는 화면을 멀리해 보세요." } }
        assertTrue(StandInServer.store.posted("SOCKET sendAnswer").any { it.getAsJsonArray("args")[3].asString == "sleep" })
    }
}
