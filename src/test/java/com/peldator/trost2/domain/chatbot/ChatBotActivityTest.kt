package com.peldator.trost2.domain.chatbot

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.chatbot.intro.BotMessageAdapter
import com.google.gson.JsonObject
import com.peldator.trost2.R
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportResultActivity
import com.peldator.trost2.ui.intro.IntroChatBotBottomSheetFragment
import menu.ui.ChatbotMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import androidx.work.WorkInfo
import testsupport.FreshWorkManager
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.clickTarget
import testsupport.idleUntil
import testsupport.viewWithText
import java.time.Duration

/**
 * The chatbot: the bot greets the user, a self-check chosen from the menu is asked of the bot, and
 * the worries picked in the answer sheet go to the bot, whose answer opens the pre-counseling report; entering
 * schedules the mission reminders the bot's server holds.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBotActivityTest {

    @get:Rule val isolation = Isolation()

    @get:Rule val work = FreshWorkManager()

    private fun <T> until(what: () -> T?): T {
        var found: T? = null
        idleUntil(Duration.ofMillis(20)) { what().also { found = it } != null }
        return found!!
    }

    /** Signs a client in with the bot's server and socket. */
    private fun signIn() {
        StandInServer.start()
        SignedIn.startWithBotSocket()
    }

    /** Opens the chatbot for a signed-in client, as the main screen does, once the bot has greeted. */
    private fun openChatbot(): ChatBotActivity {
        signIn()
        val activity = isolation.start(ChatBotActivity::class.java)
        val rows = activity.findViewById<RecyclerView>(R.id.rv_chatbot).adapter as BotMessageAdapter
        until { (0 until rows.itemCount).firstOrNull { rows.getItem(it).message == "안녕하세요, 마음관리를 함께할 티티예요." } }
        return activity
    }

    /**
     * Chooses [item] in the chatbot's menu and confirms leaving the current conversation; gives the
     * answer with [key] that the bot is sent (looked for among all answers the shared stand-in holds).
     */
    private fun chooseFromMenu(activity: ChatBotActivity, item: String, key: String): JsonObject {
        val asked = StandInServer.store.posted("SOCKET sendAnswer").size
        activity.findViewById<View>(R.id.btn_bot_menu).performClick()
        clickTarget(until { viewWithText(activity.findViewById(R.id.container_menu), item) }).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return until { StandInServer.store.posted("SOCKET sendAnswer").drop(asked).lastOrNull { it.getAsJsonArray("args")[3].asString == key } }
    }

    @Test
    fun theBotGreetsAndAChosenSelfCheckIsAskedOfIt() {
        val answer = chooseFromMenu(openChatbot(), "우울", "depression_test_with_titi")

        assertEquals("menuList", answer.getAsJsonArray("args")[0].asString)
    }

    @Test
    fun worriesPickedInTheSheetAreSentAndTheReportOpens() {
        val activity = openChatbot()
        chooseFromMenu(activity, "마음정리\n보고서", "pre_counseling_guide_start_with_menu")
        val asked = StandInServer.store.posted("SOCKET sendAnswer").size

        // The user scrolls down to the bot's newest message.
        val rows = activity.findViewById<RecyclerView>(R.id.rv_chatbot)
        val work = until { rows.scrollToPosition(rows.adapter!!.itemCount - 1); viewWithText(rows, "일") }
        // Each tap comes later than the app's guard against double taps.
        Thread.sleep(300)
        work.performClick()
        val sheet = until { activity.supportFragmentManager.fragments.filterIsInstance<IntroChatBotBottomSheetFragment>().firstOrNull() }
        val overload = until { viewWithText(sheet.requireView(), "업무 과다") }
        Thread.sleep(300)
        overload.performClick()
        Thread.sleep(300)
        viewWithText(sheet.requireView(), "직장 내 관계")!!.performClick()
        sheet.requireView().findViewById<View>(R.id.submit_button).performClick()
        val submit = activity.findViewById<View>(R.id.btn_submit)
        until { submit.takeIf { it.visibility == View.VISIBLE } }.performClick()

        val sent = until { StandInServer.store.posted("SOCKET sendAnswer").drop(asked).lastOrNull { it.getAsJsonArray("args")[0].asString == "submitKeywords" } }
        assertEquals(listOf("pre_counseling_worry", "work_overload,work_relation"), listOf(3, 4).map { sent.getAsJsonArray("args")[it].asString })

        // The bot's answer offers the report, which opens on a tap.
        val report = until { rows.scrollToPosition(rows.adapter!!.itemCount - 1); viewWithText(rows, "보고서 보기") }
        Thread.sleep(300)
        clickTarget(report).performClick()
        val opened = awaitNextStarted(activity)
        assertEquals(PreCounselingReportResultActivity::class.java.name, opened.component?.className)
        assertEquals("https://app.example/preCounselingReport/?id=3", opened.getStringExtra("url"))
    }

    @Test
    fun thePsychTestTopicOpensTheMenu() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatBotActivity::class.java)
            .putExtra(ConversationTopic::class.java.name, ConversationTopic.심리검사.ordinal)

        val activity = isolation.start(ChatBotActivity::class.java, intent)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is ChatbotMenuFragment })
    }

    @Test
    fun enteringSchedulesTheRemindersTheServerHolds() {
        signIn()
        StandInServer.store.answer("", "SOCKET JaldeVelBot")!!.body.asJsonObject.getAsJsonObject("data")
            .getAsJsonArray("missionAlarm").add("trost_mission_alarm_2_9_1,3_21:00")

        isolation.start(ChatBotActivity::class.java)

        until { work.manager.getWorkInfosForUniqueWork("reminder").get().firstOrNull { it.state == WorkInfo.State.ENQUEUED } }
    }
}
