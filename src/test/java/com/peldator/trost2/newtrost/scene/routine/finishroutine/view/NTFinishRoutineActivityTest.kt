/*
 * Opens the finish screen directly with a built AddMelroFenParam and a result kind, then checks
 * which action it offers. With NOALARM for my routine 21, the screen records one play marked
 * isLived and offers the reminder setting, which starts the edit deep link aimed at the alarm; the
 * finish button then starts the support-send link. With NOROUTINE, it offers to add the routine
 * and finishes itself once the add link starts.
 */
package com.peldator.trost2.newtrost.scene.routine.finishroutine.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.Weeks
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnodex.AddMelroFenViewModel.AddMelroFenResult
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** A finished routine without a reminder: it stays in my routines, and the screen offers the reminder setting. */
@RunWith(RobolectricTestRunner::class)
class NTFinishRoutineActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun finishedRoutineOffersItsReminder() {
        StandInServer.start()
        SignedIn.start()
        // Counting the earlier play PATCHes lets drop(before).single() below find exactly the one
        // this screen sends.
        val before = StandInServer.store.posted("PATCH /routines/my-routines/21/play").size
        val param = AddMelroFenParam(21, "beforeSleep", Weeks(true, false, true, false, true, false, false), "22:10", false, true)
        val intent = NTFinishRoutineActivity.createIntent(RuntimeEnvironment.getApplication(), AddMelroFenResult.NOALARM, param, "아침 마음 챙김")
            .putExtra("myRoutineGroupIdx", "21").putExtra("routineGroupIdx", "3").putExtra("totalPlayCount", 4)
        val activity = isolation.start(NTFinishRoutineActivity::class.java, intent)
        val button = activity.findViewById<TextView>(R.id.btn)
        // The button label is set after start, so the test waits for the reminder label before
        // asserting on it and on the play PATCH.
        idleUntil(Duration.ofMillis(20)) { button.text.toString() == "잊지 않게 알림 설정 \uD83D\uDD14" }

        assertEquals("잊지 않게 알림 설정 \uD83D\uDD14", button.text.toString())
        assertTrue(StandInServer.store.posted("PATCH /routines/my-routines/21/play").drop(before).single().get("isLived").asBoolean)
        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        button.performClick()
        // nextStartedActivity removes the intent it returns, so the finish click below is read
        // from a new entry.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, edit.component?.className)
        assertEquals("hctrost://editRoutine?myRoutineGroupID=21&toAlarm=true", edit.dataString)
        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        activity.findViewById<View>(R.id.btn_finish).performClick()
        // The extras routineGroupIdx 3 and myRoutineGroupIdx 21 reappear as the query parameters
        // of the support-send link.
        assertEquals("hctrost://routineSupportSend?routineGroupIdx=3&myRoutineGroupIdx=21", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun routineNotInMineOffersToAddIt() {
        StandInServer.start()
        SignedIn.start()
        // Empty situation, empty time and no days are passed, since the NOROUTINE case is checked
        // only for its button label and link.
        val param = AddMelroFenParam(21, "", Weeks(false, false, false, false, false, false, false), "", false, true)
        val intent = NTFinishRoutineActivity.createIntent(RuntimeEnvironment.getApplication(), AddMelroFenResult.NOROUTINE, param, "아침 마음 챙김")
            .putExtra("myRoutineGroupIdx", "21").putExtra("routineGroupIdx", "3").putExtra("totalPlayCount", 1)
        val activity = isolation.start(NTFinishRoutineActivity::class.java, intent)
        // Only the main looper is idled before the label is read; this case does not wait on the
        // server.
        shadowOf(Looper.getMainLooper()).idle()
        val button = activity.findViewById<TextView>(R.id.btn)
        assertEquals("+ 내 루틴에 추가", button.text.toString())

        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        button.performClick()

        assertEquals("hctrost://addRoutine?routineGroupID=3&toAlarm=true", shadowOf(activity).nextStartedActivity.dataString)
        // isFinishing shows the screen closed itself once the add link started.
        assertTrue(activity.isFinishing)
    }
}
