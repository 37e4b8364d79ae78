package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view.NTAddRoutineSituationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** Routine setup, reminder step: saving the recommended reminder adds the routine, schedules the reminder and goes to the routines. */
@RunWith(RobolectricTestRunner::class)
class NTAddMelroFenActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun savingAddsTheRoutineAndSchedulesItsReminder() {
        StandInServer.start()
        SignedIn.start()
        // At process start the system creates the manifest's providers; the startup one initializes WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.peldator.trost2.androidx-startup")
        val situationIntent = NTAddRoutineSituationActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("routineGroupID", "3")
        val situation = Robolectric.buildActivity(NTAddRoutineSituationActivity::class.java, situationIntent).setup()
        idleUntil(Duration.ofMillis(20)) { situation.get().findViewById<android.widget.RadioButton>(R.id.radio_1).isChecked }
        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        situation.get().findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(NTAddMelroFenActivity::class.java, shadowOf(situation.get()).nextStartedActivity).setup()
        val activity = controller.get()
        idleUntil(Duration.ofMillis(20)) { activity.findViewById<TextView>(R.id.text_time).text.toString() == "오전 07:30" }
        val before = StandInServer.store.posted("POST /routines/my-routines").size

        activity.findViewById<ToggleButton>(R.id.btn_set_alarm).isChecked = true
        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        activity.findViewById<View>(R.id.btn_save).performClick()
        idleUntil(Duration.ofMillis(20)) { StandInServer.store.posted("POST /routines/my-routines").size > before }
        idleUntil(Duration.ofMillis(20)) { shadowOf(activity).peekNextStartedActivity() != null }

        val added = StandInServer.store.posted("POST /routines/my-routines").last()
        assertEquals(3, added.get("routineGroupIdx").asInt)
        assertEquals("wakeUp", added.get("situation").asString)
        assertEquals("07:30", added.get("time").asString)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, next.component?.className)
        assertEquals("hctrost://routine", next.dataString)
        val reminders = { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("reminder").get() }
        idleUntil(Duration.ofMillis(20)) { reminders().isNotEmpty() }
        assertEquals(WorkInfo.State.ENQUEUED, reminders().single().state)
        controller.pause().stop().destroy()
        situation.pause().stop().destroy()
    }
}
