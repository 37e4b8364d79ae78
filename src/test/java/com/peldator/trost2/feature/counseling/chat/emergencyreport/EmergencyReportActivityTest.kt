/*
 * Fills every row of the high-risk report screen and checks the POST it sends. After the
 * StandInServer and a sign-in start, the activity opens with a counseling number and the test
 * waits for all 16 rows. Each row gets either the text "1" in its edit field or a click on its
 * first radio button, found by a recursive walk. The main looper is idled after each row so the
 * answer is recorded before the next.
 */
package com.peldator.trost2.feature.counseling.chat.emergencyreport

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.children
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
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

/** The counselor's high-risk report: once every question is answered it is sent for the room and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class EmergencyReportActivityTest {

    @get:Rule val isolation = Isolation()

    /**
     * Collects radio buttons depth-first through nested groups in child order, so first() is the
     * earliest option in a row.
     */
    private fun radios(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> view.children.flatMap { radios(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun theAnsweredReportIsSentAndTheScreenCloses() {
        StandInServer.start()
        SignedIn.start()
        // The extras startEmergencyReport puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), EmergencyReportActivity::class.java).putExtra("counselingNo", "701")
        val activity = isolation.start(EmergencyReportActivity::class.java, intent)
        val list = activity.findViewById<ViewGroup>(R.id.container_check_list)
        idleUntil { list.childCount == 16 }

        list.children.forEach { question ->
            question.findViewById<EditText>(R.id.edit_answer)?.setText("1") ?: radios(question).first().performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.findViewById<View>(R.id.btn_check).performClick()

        idleUntil { activity.isFinishing }
        val sent = StandInServer.store.posted("POST /user/review/?type=emergencyReport").last()
        assertEquals(701, sent.get("counselingNo").asInt)
        // One entry is expected in checkAnswers for each of the 16 rows.
        assertEquals(16, sent.getAsJsonArray("checkAnswers").size())
    }
}
