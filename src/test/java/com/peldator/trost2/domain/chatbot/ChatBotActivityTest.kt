package com.peldator.trost2.domain.chatbot

import android.content.Intent
import android.os.Looper
import app.di.AppDependencies
import app.session.UserDataStore
import menu.ui.ChatbotMenuFragment
import org.junit.Assert.assertTrue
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
import java.lang.reflect.Proxy

/** The chatbot screen, opened for the psychological tests, starts with its menu drawer open. */
@RunWith(RobolectricTestRunner::class)
class ChatBotActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun thePsychTestTopicOpensTheMenu() {
        StandInServer.start()
        SignedIn.start()
        val held = AppDependencies.setting
        AppDependencies.setting = Proxy.newProxyInstance(UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)) { _, method, args ->
            mapOf("getCounselingUrl" to "https://node-api.app.example", "getUserId" to "1001", "getNewApiVersion" to "1.28")[method.name]
                ?: method.invoke(held, *args.orEmpty())
        } as UserDataStore
        AppDependencies.socketHandler = SocketHandler(AppDependencies.setting)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatBotActivity::class.java)
            .putExtra(ConversationTopic::class.java.name, ConversationTopic.심리검사.ordinal)

        val activity = isolation.start(ChatBotActivity::class.java, intent)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is ChatbotMenuFragment })
    }
}
