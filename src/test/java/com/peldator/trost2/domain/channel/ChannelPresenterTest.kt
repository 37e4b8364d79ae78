package com.peldator.trost2.domain.channel

import app.chat.ChannelMessage
import app.chatroom.MessageList
import app.di.AppDependencies
import app.session.TaskCallback
import app.session.TaskSuccessCallback
import app.session.TokenManager
import app.session.UserDataStore
import chat.room.RoomInfo
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import socket.SocketHandler
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import testsupport.Isolation

/** The contents channel's presenter against the stand-in server: entering shows the log and its menu, answering brings the next messages. */
@RunWith(RobolectricTestRunner::class)
class ChannelPresenterTest {

    @get:Rule val isolation = Isolation()

    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args?.toList().orEmpty())
        } as T

    private val setting = fake<UserDataStore> { name, _ ->
        when (name) {
            "getCounselingUrl" -> "https://node-api.app.example"
            "getUserId" -> "1001"
            "getNewApiVersion" -> "1.28"
            else -> null
        }
    }

    private val tokens = object : TokenManager {
        override fun checkToken(action: () -> Unit) = action()
        override fun isValidAccessToken() = true
        override fun isValidRefreshToken() = true
        override val formattedAccessToken = "Bearer access-1001"
        override fun initAccessToken(callback: TaskSuccessCallback) = Unit
        override fun checkValidTokenTime(rawTime: String?, currentTime: Long) = true
        override fun refreshAccessToken(callback: TaskCallback) = Unit
    }

    /** What the presenter asks of its view, by name and arguments, in order. */
    private val viewCalls = LinkedBlockingQueue<Pair<String, List<Any?>>>()
    private val view = fake<ChannelView> { name, args ->
        viewCalls.put(name to args)
        if (name.startsWith("isShow")) false else null
    }

    private val rows = ArrayList<ChannelMessage>()
    private val messages = fake<MessageList> { name, args ->
        synchronized(rows) {
            when (name) {
                "add" -> { if (args.size == 2) rows.add(args[1] as Int, args[0] as ChannelMessage) else rows.add(args[0] as ChannelMessage); Unit }
                "getSize" -> rows.size
                "getMessage" -> rows.getOrNull(args[0] as Int)
                "maxIndex" -> rows.maxOfOrNull { it.no } ?: 0
                "firstIndex" -> rows.firstOrNull { it.no > 0 }?.no ?: 0
                else -> null
            }
        }
    }

    @Before
    fun signIn() {
        StandInServer.start()
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(
                RuntimeEnvironment.getApplication(),
                FirebaseOptions.Builder().setApplicationId("1:1001:android:stand-in").setApiKey("AIza" + "0".repeat(35)).setProjectId("stand-in").build(),
            )
        }
        AppDependencies.context = RuntimeEnvironment.getApplication()
        AppDependencies.setting = setting
        AppDependencies.tokenUtil = tokens
        AppDependencies.socketHandler = SocketHandler(setting)
    }

    private fun awaitViewCall(name: String): List<Any?> {
        while (true) {
            val (called, args) = viewCalls.poll(15, TimeUnit.SECONDS) ?: error("The view was never asked to $name")
            if (called == name) return args
        }
    }

    @Test
    fun enteringShowsTheLogWithItsMenuAndAnAnswerBringsTheNextMessage() {
        // Every message of the log is already read, so none is held back for the typing effect.
        val presenter = ChannelPresenter(view, messages, RoomInfo().apply {
            roomNum = 801; status = "client"; clientId = "1001"; lastReadMessageNo = 99
        })
        presenter.onStart()

        val menu = awaitViewCall("showAndBindMenuListButton")[0] as ChannelMessage
        assertEquals(setOf("sleep", "stress"), menu.options!!.keySet())
        awaitViewCall("scrollToBottom")
        // Oldest first, a date row where the day changes, and the menu's row kept blank under the menu.
        assertEquals(listOf("partner", "time", "blank"), synchronized(rows) { rows.map { it.senderStatus } })

        // Until the first batch has settled, the next payload would count as the first load again.
        while (presenter.isFirstLoadDone) Thread.sleep(100)
        presenter.sendAnswer("menuList", "sleep", menu)

        awaitViewCall("refreshListFromFirstTo")
        val answer = synchronized(rows) { rows.last() }
        assertEquals("잠들기 한 시간 전에는 화면을 멀리해 보세요.", answer.message)
        assertEquals(3, answer.no)
        assertEquals("partner", answer.senderStatus)
        // Other tests' sockets may still answer on the shared stand-in, so look for this answer among all.
        assertTrue(StandInServer.store.posted("SOCKET sendAnswer").any { it.getAsJsonArray("args")[3].asString == "sleep" })
    }
}
