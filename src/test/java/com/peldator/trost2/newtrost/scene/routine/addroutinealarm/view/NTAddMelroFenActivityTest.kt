/*
 * Walks both steps of routine setup through real activities: the situation step starts first, its
 * Next press runs when the main looper is idled, and the intent it records is handed to the
 * reminder step. In the first test a new routine from group 3 is saved with the reminder on; the
 * test checks the posted body, the deep link to the routines screen and one enqueued unique work
 * named reminder. In the second test my routine 21 is edited by turning on Saturday; the test
 * checks the PATCH body and that a reminder is enqueued through the FreshWorkManager rule's
 * manager.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view.NTAddRoutineSituationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.FreshWorkManager
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** Routine setup, reminder step: saving the recommended reminder adds the routine, schedules the reminder and goes to the routines; editing my routine's reminder saves it and schedules it anew. */
@RunWith(RobolectricTestRunner::class)
class NTAddMelroFenActivityTest {

    @get:Rule val isolation = Isolation()

    @get:Rule val work = FreshWorkManager()

    @Test
    fun savingAddsTheRoutineAndSchedulesItsReminder() {
        StandInServer.start()
        SignedIn.start()
        val situationIntent = NTAddRoutineSituationActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("routineGroupID", "3")
        val situation = isolation.start(NTAddRoutineSituationActivity::class.java, situationIntent)
        // Waits until radio_1 is checked, which shows the group's recommended situation has loaded
        // before Next is pressed.
        idleUntil(Duration.ofMillis(20)) { situation.findViewById<android.widget.RadioButton>(R.id.radio_1).isChecked }
        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        situation.findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The reminder screen is started from the intent the situation screen recorded, not one
        // built by hand, so its extras are exactly what the situation step sends.
        val activity = isolation.start(NTAddMelroFenActivity::class.java, shadowOf(situation).nextStartedActivity)
        // The shown time matching the expected preset tells that the recommended time has loaded;
        // the save below posts it as 07:30.
        idleUntil(Duration.ofMillis(20)) { activity.findViewById<TextView>(R.id.text_time).text.toString() == "오전 07:30" }
        // Counting the earlier POSTs first lets the wait below notice this save even when the
        // store already holds older posts.
        val before = StandInServer.store.posted("POST /routines/my-routines").size

        activity.findViewById<ToggleButton>(R.id.btn_set_alarm).isChecked = true
        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        activity.findViewById<View>(R.id.btn_save).performClick()
        // Both the POST and a started activity are awaited before anything is read, because the
        // assertions take the last POST and consume the started intent.
        idleUntil(Duration.ofMillis(20)) { StandInServer.store.posted("POST /routines/my-routines").size > before }
        idleUntil(Duration.ofMillis(20)) { shadowOf(activity).peekNextStartedActivity() != null }

        val added = StandInServer.store.posted("POST /routines/my-routines").last()
        // The string extra "3" given to the situation step reaches the server as the integer group
        // index 3.
        assertEquals(3, added.get("routineGroupIdx").asInt)
        assertEquals("wakeUp", added.get("situation").asString)
        assertEquals("07:30", added.get("time").asString)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, next.component?.className)
        assertEquals("hctrost://routine", next.dataString)
        // Kept as a lambda so each call queries WorkManager afresh; single() below fails if there
        // are zero entries or more than one entry under the unique name reminder.
        val reminders = { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("reminder").get() }
        idleUntil(Duration.ofMillis(20)) { reminders().isNotEmpty() }
        assertEquals(WorkInfo.State.ENQUEUED, reminders().single().state)
    }

    @Test
    fun editingMyRoutinesReminderSavesItAndSchedulesItAnew() {
        StandInServer.start()
        SignedIn.start()
        // As SchemeActivity opens hctrost://editRoutine?myRoutineGroupID=21
        val situationIntent = NTAddRoutineSituationActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("myRoutineGroupIdx", "21")
        val situation = isolation.start(NTAddRoutineSituationActivity::class.java, situationIntent)
        // In edit mode the screen checks radio_7 for my routine 21, so the loaded routine is in
        // place before anything changes.
        idleUntil(Duration.ofMillis(20)) { situation.findViewById<android.widget.RadioButton>(R.id.radio_7).isChecked }
        situation.findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = isolation.start(NTAddMelroFenActivity::class.java, shadowOf(situation).nextStartedActivity)
        idleUntil(Duration.ofMillis(20)) { activity.findViewById<TextView>(R.id.text_time).text.toString() == "오후 10:10" }

        val before = StandInServer.store.posted("PATCH /routines/my-routines/21").size

        activity.findViewById<android.widget.CompoundButton>(R.id.sat_btn).isChecked = true
        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        activity.findViewById<View>(R.id.btn_save).performClick()
        idleUntil(Duration.ofMillis(20)) { StandInServer.store.posted("PATCH /routines/my-routines/21").size > before }

        val edited = StandInServer.store.posted("PATCH /routines/my-routines/21").last()
        // The 12-hour evening time shown on screen is posted in 24-hour form, as 22:10.
        assertEquals("22:10", edited.get("time").asString)
        assertTrue(edited.getAsJsonObject("weeks").get("sat").asBoolean)
        // Accepts any ENQUEUED entry under the unique name, so an older entry in another state
        // does not fail the check.
        idleUntil(Duration.ofMillis(20)) { work.manager.getWorkInfosForUniqueWork("reminder").get().any { it.state == WorkInfo.State.ENQUEUED } }
    }
}
