/*
 * Opens the cheer popup for group 3 and my routine 21, then waits until the partner nickname from
 * the server shows. It taps cheer and waits for the button to disable. It then expects the sent
 * label and exactly one new cheering POST carrying the partner's user index 1002, their routine
 * group 57 and my group 21.
 */
package com.peldator.trost2.newtrost.scene.routine.routinesupporting.view

import android.widget.TextView
import com.peldator.trost2.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** Cheering: the popup shows the routine partner the server picked, and the cheer is sent to them. */
@RunWith(RobolectricTestRunner::class)
class NTSupportingPopupActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun cheerIsSentToThePartner() {
        StandInServer.start()
        SignedIn.start()
        val intent = NTSupportingPopupActivity.createIntent(RuntimeEnvironment.getApplication(), "3", "21")
        val activity = isolation.start(NTSupportingPopupActivity::class.java, intent)
        idleUntil(Duration.ofMillis(20)) { activity.findViewById<TextView>(R.id.text_nickname).text.toString() == "새벽별님" }
        // Counting the earlier cheering POSTs lets drop(before).single() isolate the one this tap
        // sends.
        val before = StandInServer.store.posted("POST /routines/my-routines/cheering/users").size

        val cheer = activity.findViewById<TextView>(R.id.btn_cheer_up)
        cheer.performClick()
        // A disabled button marks that the cheer has been handled; the label and the POST are read
        // only after this.
        idleUntil(Duration.ofMillis(20)) { !cheer.isEnabled }

        assertEquals("\uD83D\uDE4C 응원을 보냈어요.", cheer.text.toString())
        val sent = StandInServer.store.posted("POST /routines/my-routines/cheering/users").drop(before).single()
        assertEquals(1002, sent.get("targetUserIdx").asInt)
        assertEquals(57, sent.get("targetUserMyRoutineGroupIdx").asInt)
        assertEquals(21, sent.get("myRoutineGroupIdx").asInt)
    }
}
