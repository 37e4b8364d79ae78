/*
 * Starts the routine player for my routine 21 and waits until the expected step title shows. The
 * first test ends that step with the done button; the second touches the skip label. In both, the
 * test waits for the step's own PATCH (success or skip on step 301) and for the group's completion
 * PATCH. The started activity must be the finish screen, and in the done case it must carry the
 * string extras 21 and 3.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.view

import android.widget.TextView
import com.peldator.trost2.R
import com.peldator.trost2.newtrost.scene.routine.finishroutine.view.NTFinishRoutineActivity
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
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.clickTarget
import testsupport.idleUntil
import testsupport.touch
import testsupport.viewWithText

/** The routine player: it plays my routine's steps, and the last step done or skipped completes the routine and opens the finish screen. */
@RunWith(RobolectricTestRunner::class)
class NTMivaRexActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun lastStepDoneCompletesTheRoutine() {
        StandInServer.start()
        SignedIn.start()
        val intent = NTMivaRexActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("myRoutineGroupID", "21")
        val activity = isolation.start(NTMivaRexActivity::class.java, intent)
        // The title matching the expected step shows the player has loaded the routine and is on
        // the step whose id, 301, appears in the PATCH paths below.
        idleUntil(Duration.ofMillis(100)) { activity.findViewById<TextView>(R.id.text_routine_title).text.toString() == "물 한 잔 마시기" }

        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        clickTarget(viewWithText(activity.window.decorView, "다 했어요! \u2714\ufe0f")!!).performClick()
        idleUntil(Duration.ofMillis(100)) { StandInServer.store.posted("PATCH /routines/my-routines/21/play/complete").isNotEmpty() }
        // The completion PATCH is awaited before the started activity, so the assertions below see
        // the success PATCH, the completion PATCH and the finish screen together.
        idleUntil(Duration.ofMillis(100)) { shadowOf(activity).peekNextStartedActivity() != null }

        assertTrue(StandInServer.store.posted("PATCH /routines/my-routines/21/play/301/success").isNotEmpty())
        val finish = shadowOf(activity).nextStartedActivity
        assertEquals(NTFinishRoutineActivity::class.java.name, finish.component?.className)
        assertEquals("21", finish.getStringExtra("myRoutineGroupIdx"))
        assertEquals("3", finish.getStringExtra("routineGroupIdx"))
    }

    @Test
    fun skippingTheLastStepCompletesTheRoutine() {
        StandInServer.start()
        SignedIn.start()
        // Counting the completions first lets the wait below notice this run's PATCH when the
        // store already holds one.
        val completed = StandInServer.store.posted("PATCH /routines/my-routines/21/play/complete").size
        val intent = NTMivaRexActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("myRoutineGroupID", "21")
        val activity = isolation.start(NTMivaRexActivity::class.java, intent)
        idleUntil(Duration.ofMillis(100)) { activity.findViewById<TextView>(R.id.text_routine_title).text.toString() == "물 한 잔 마시기" }

        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        touch(viewWithText(activity.window.decorView, "건너뛰기")!!)
        // The skip is answered, so the group's completion follows it.
        idleUntil(Duration.ofMillis(100)) { StandInServer.store.posted("PATCH /routines/my-routines/21/play/complete").size > completed }
        assertTrue(StandInServer.store.posted("PATCH /routines/my-routines/21/play/301/skip").isNotEmpty())
        assertEquals(NTFinishRoutineActivity::class.java.name, awaitNextStarted(activity, Duration.ofMillis(100)).component?.className)
    }
}
