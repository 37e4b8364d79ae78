/*
 * Drives the counselor's evaluation screen end to end. The StandInServer and a signed-in session
 * start first, and the activity opens with a counseling number. The test waits for the two
 * question rows, picks a radio option in the first and an answer in the second, and presses
 * confirm. Once the activity is finishing, it reads back the newest POST on the survey route as
 * JSON and checks it field by field.
 */
package com.peldator.trost2.feature.counseling.chat.dalnefen

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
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

/** The counselor's per-session evaluation: the answers go to the server for the room, then the screen closes. */
@RunWith(RobolectricTestRunner::class)
class DalneFenPartnerActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theAnsweredEvaluationIsSentAndTheScreenCloses() {
        // Started before the launch so that the screen's loading and its later POST reach the
        // StandInServer, whose store the asserts read.
        StandInServer.start()
        SignedIn.start()
        // The extras startDalneFenPartner puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), DalneFenPartnerActivity::class.java).putExtra("counselingNo", "701")
        val activity = isolation.start(DalneFenPartnerActivity::class.java, intent)
        val list = activity.findViewById<ViewGroup>(R.id.container_check_list)
        // The rows are added asynchronously, so the test polls until both exist before clicking
        // into them.
        idleUntil { list.childCount == 2 }

        // Radio index 4 is the fifth option, and the assert below expects progress 5, so index 4
        // is sent as value 5.
        list.getChildAt(0).findViewById<RadioGroup>(R.id.group_radio).getChildAt(4).performClick()
        list.getChildAt(1).findViewById<ViewGroup>(R.id.flAnswers).getChildAt(0).performClick()
        // Runs queued main-looper work so both picks are recorded before confirm is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btn_check).performClick()

        idleUntil { activity.isFinishing }
        // last() takes the newest post on this route, so earlier posts kept in the store do not
        // affect the checks.
        val sent = StandInServer.store.posted("POST /user/review/?type=counselingClientTherapySurvey").last()
        // The extra was put as the string "701", and the body carries it as the number 701.
        assertEquals(701, sent.get("counselingNo").asInt)
        assertEquals(5, sent.getAsJsonObject("answers").get("progress").asInt)
        assertEquals("sleep", sent.getAsJsonObject("answers").getAsJsonArray("topics")[0].asString)
    }
}
