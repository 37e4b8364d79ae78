/*
 * Signs in before each test, starts the situation step for group 3, waits until the recommended
 * first option is checked, then picks the seventh option and presses Next. Idling the main looper
 * lets the start run. The recorded intent is then checked for the reminder screen, the chosen
 * option's label under the extra when, and the group id passed through unchanged.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view

import android.os.Looper
import com.peldator.trost2.R
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view.NTAddMelroFenActivity
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** Routine setup, first step: the group's recommended situation is checked, and the chosen one goes on to the reminder step. */
@RunWith(RobolectricTestRunner::class)
class NTAddRoutineSituationActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    @Test
    fun theChosenSituationGoesOnToTheReminderStep() {
        val intent = NTAddRoutineSituationActivity.createIntent(RuntimeEnvironment.getApplication())
            .putExtra("routineGroupID", "3")
        val activity = isolation.start(NTAddRoutineSituationActivity::class.java, intent)
        val wakeUp = activity.findViewById<RadioButton>(R.id.radio_1)
        // The recommendation loads after start, so the assertion below only holds after this wait.
        idleUntil { wakeUp.isChecked }
        assertTrue("the recommended situation (wakeUp) is checked", wakeUp.isChecked)

        activity.findViewById<RadioButton>(R.id.radio_7).performClick()
        activity.findViewById<android.view.View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NTAddMelroFenActivity::class.java.name, started.component?.className)
        // The chosen option travels as its label text under when, not as an index.
        assertEquals("자기 전에", started.getStringExtra("when"))
        assertEquals("3", started.getStringExtra("routineGroupID"))
    }
}
