package com.peldator.trost2.ui.intro

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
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

    private fun <T> until(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            what()?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError("timed out")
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

        until { find(activity.findViewById(R.id.rv_chatbot), "잠을 잘 자고 싶어요") }.performClick()

        val answer = until { StandInServer.store.posted("SOCKET sendAnswer").drop(asked).lastOrNull() }
        assertEquals("goal_sleep", answer.getAsJsonArray("args")[3].asString)
    }
}
