package com.peldator.trost2.ui.intro

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peldator.trost2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import java.time.Duration

/** The first-run chatbot, as the launcher opens it: the bot asks for a goal, and the goal tapped goes to the bot. */
@RunWith(RobolectricTestRunner::class)
class IntroChatBotActivityTest {

    @get:Rule val isolation = Isolation()

    private val controller = Robolectric.buildActivity(IntroChatBotActivity::class.java)

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theGoalTappedGoesToTheBot() {
        StandInServer.start()
        SignedIn.startWithBotSocket()
        val activity = controller.setup().get()
        val asked = StandInServer.store.posted("SOCKET sendAnswer").size

        idleUntil(Duration.ofMillis(20)) { find(activity.findViewById(R.id.rv_chatbot), "잠을 잘 자고 싶어요") != null }
        find(activity.findViewById(R.id.rv_chatbot), "잠을 잘 자고 싶어요")!!.performClick()

        idleUntil(Duration.ofMillis(20)) { StandInServer.store.posted("SOCKET sendAnswer").size > asked }
        val answer = StandInServer.store.posted("SOCKET sendAnswer").last()
        assertEquals("goal_sleep", answer.getAsJsonArray("args")[3].asString)
    }
}
