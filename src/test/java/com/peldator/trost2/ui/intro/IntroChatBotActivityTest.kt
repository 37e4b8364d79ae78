/*
 * Opens the chatbot with the bot socket signed in and taps the goal option once its text shows in
 * the chat list. It then checks the answer the server recorded.
 */
package com.peldator.trost2.ui.intro

import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.viewWithText
import java.time.Duration

/** The first-run chatbot, as the launcher opens it: the bot asks for a goal, and the goal tapped goes to the bot. */
@RunWith(RobolectricTestRunner::class)
class IntroChatBotActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theGoalTappedGoesToTheBot() {
        StandInServer.start()
        SignedIn.startWithBotSocket()
        val activity = isolation.start(IntroChatBotActivity::class.java)
        // Taking the count before the tap lets the wait see a new answer rather than an earlier
        // one.
        val asked = StandInServer.store.posted("SOCKET sendAnswer").size

        idleUntil(Duration.ofMillis(20)) { viewWithText(activity.findViewById(R.id.rv_chatbot), "잠을 잘 자고 싶어요") != null }
        viewWithText(activity.findViewById(R.id.rv_chatbot), "잠을 잘 자고 싶어요")!!.performClick()

        idleUntil(Duration.ofMillis(20)) { StandInServer.store.posted("SOCKET sendAnswer").size > asked }
        val answer = StandInServer.store.posted("SOCKET sendAnswer").last()
        // The answer's fourth argument carries the option's key, not its shown label.
        assertEquals("goal_sleep", answer.getAsJsonArray("args")[3].asString)
    }
}
