package app.alarm.ui

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TimePicker
import androidx.work.WorkInfo
import com.peldator.trost2.R
import com.peldator.trost2.common.worker.TimerUnit
import com.peldator.trost2.domain.chatbot.ChatBotActivity
import com.peldator.trost2.domain.chatbot.ConversationTopic
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.FreshWorkManager
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.clickTarget
import testsupport.idleUntil
import testsupport.viewWithText

/** The mission alarm sheet the chatbot opens: the days and time picked go to the server, and the mission's reminder is scheduled; with no day picked it asks for one; an alarm opened to modify keeps its time. */
@RunWith(RobolectricTestRunner::class)
class TimeSelectDialogTest {

    @get:Rule val isolation = Isolation()

    @get:Rule val work = FreshWorkManager()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pickedDaysAndTimeAreSavedAndTheReminderScheduled() {
        StandInServer.start()
        SignedIn.startWithBotSocket()
        val intent = Intent(app, ChatBotActivity::class.java).putExtra(ConversationTopic::class.java.name, ConversationTopic.미션.ordinal)
        val activity = isolation.start(ChatBotActivity::class.java, intent)
        var button: View? = null
        idleUntil { button = viewWithText(activity.findViewById(R.id.rv_chatbot), "알람 맞추기"); button != null }
        clickTarget(button!!).performClick()
        var sheet: View? = null
        idleUntil { sheet = (activity.supportFragmentManager.findFragmentByTag("picker") as TimeSelectDialog?)?.view; sheet != null }

        val posted = { StandInServer.store.posted("POST /mission/alarm/") }
        val before = posted().size
        val day = { id: Int -> sheet!!.findViewById<CheckBox>(id) }
        // With no day checked the sheet says so and sends nothing.
        listOf(R.id.cb_mon, R.id.cb_tue, R.id.cb_wend, R.id.cb_thur, R.id.cb_fri).forEach { day(it).isChecked = false }
        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        sheet!!.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(View.VISIBLE, sheet!!.findViewById<View>(R.id.tv_message_error).visibility)

        sheet!!.findViewById<TimePicker>(R.id.picker_time).apply { hour = 8; minute = 30 }
        listOf(R.id.cb_mon, R.id.cb_wend, R.id.cb_sat).forEach { day(it).isChecked = true }
        Thread.sleep(310)
        sheet!!.findViewById<View>(R.id.btn_confirm).performClick()

        idleUntil { posted().size > before }
        val saved = posted().last()
        assertEquals(listOf("1", "1,3,6", "08:30"), listOf("missionID", "weeks", "time").map { saved.get(it).asString })
        assertEquals(before + 1, posted().size)
        idleUntil { work.manager.getWorkInfosForUniqueWork("reminder").get().any { it.state == WorkInfo.State.ENQUEUED } }
    }

    @Test
    fun aModifiedAlarmConfirmedUnchangedKeepsItsTime() {
        StandInServer.start()
        SignedIn.startWithBotSocket()
        val intent = Intent(app, ChatBotActivity::class.java).putExtra(ConversationTopic::class.java.name, ConversationTopic.미션.ordinal)
        val activity = isolation.start(ChatBotActivity::class.java, intent)
        idleUntil { viewWithText(activity.findViewById(R.id.rv_chatbot), "알람 맞추기") != null }
        // What the chatbot's modify answer opens: the mission's alarm 5, Monday and Wednesday at 07:15.
        val times = listOf(TimerUnit.DayWeek.Mon, TimerUnit.DayWeek.Wen).map { TimerUnit(7, 15, it, 1, 5) }
        activity.showAlarmModifySetting(1, 5, "미션", times)
        var sheet: View? = null
        idleUntil { sheet = (activity.supportFragmentManager.findFragmentByTag("picker") as TimeSelectDialog?)?.view; sheet != null }

        val posted = { StandInServer.store.posted("POST /mission/alarm/") }
        val before = posted().size
        Thread.sleep(310)
        sheet!!.findViewById<View>(R.id.btn_confirm).performClick()

        idleUntil { posted().size > before }
        assertEquals(listOf("5", "1,3", "07:15"), listOf("alarmID", "weeks", "time").map { posted().last().get(it).asString })
    }

    /** Re-created by the system (a rotation, a process restore) with the sheet open to modify: the sheet comes back on its alarm and time. */
    @Test
    fun aModifySheetRecreatedWithItsScreenKeepsItsAlarm() {
        StandInServer.start()
        SignedIn.startWithBotSocket()
        val intent = Intent(app, ChatBotActivity::class.java).putExtra(ConversationTopic::class.java.name, ConversationTopic.미션.ordinal)
        val screen = Robolectric.buildActivity(ChatBotActivity::class.java, intent).setup()
        try {
            idleUntil { viewWithText(screen.get().findViewById(R.id.rv_chatbot), "알람 맞추기") != null }
            val times = listOf(TimerUnit.DayWeek.Mon, TimerUnit.DayWeek.Wen).map { TimerUnit(7, 15, it, 1, 5) }
            screen.get().showAlarmModifySetting(1, 5, "미션", times)
            idleUntil { screen.get().supportFragmentManager.findFragmentByTag("picker")?.view != null }
            screen.recreate()
            // The re-created screen runs its conversation again; it ends before the sheet is confirmed, as from the launcher.
            idleUntil { viewWithText(screen.get().findViewById(R.id.rv_chatbot), "알람 맞추기") != null }
            var sheet: View? = null
            idleUntil { sheet = screen.get().supportFragmentManager.findFragmentByTag("picker")?.view; sheet != null }

            val posted = { StandInServer.store.posted("POST /mission/alarm/") }
            val before = posted().size
            Thread.sleep(310)
            sheet!!.findViewById<View>(R.id.btn_confirm).performClick()
            idleUntil { posted().size > before }
            assertEquals(listOf("1", "5", "1,3", "07:15"), listOf("missionID", "alarmID", "weeks", "time").map { posted().last().get(it).asString })
        } finally {
            runCatching { screen.destroy() } // as the isolation rule closes its screens
        }
    }
}
