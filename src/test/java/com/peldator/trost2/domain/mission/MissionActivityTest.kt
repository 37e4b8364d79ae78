/*
 * Runs MissionActivity for counseling 701 against StandInServer, with a client name set in
 * AppDependencies.setting, and follows the form to its end. The title line must greet the client
 * by name, and submit must stay disabled until text is typed. A click must post the counseling
 * number, title and content to POST /mission/, and accepting the alert that follows must finish
 * the activity.
 */
package com.peldator.trost2.domain.mission

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** The counselor's mission for the client, opened from the chat room: the mission written is posted for the room. */
@RunWith(RobolectricTestRunner::class)
class MissionActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theWrittenMissionIsPostedAndTheScreenCloses() {
        StandInServer.start()
        SignedIn.start()
        // Set before the activity starts, because the title line is asserted right after start and
        // must already include this name.
        AppDependencies.setting.clientName = "하늘"
        val intent = Intent(RuntimeEnvironment.getApplication(), MissionActivity::class.java).putExtra("counselingNo", 701)
        val activity = isolation.start(MissionActivity::class.java, intent)
        assertEquals("하늘 내담자에게 전달할 미션을 남겨주세요!", activity.findViewById<TextView>(R.id.tv_mission_title).text.toString())

        // Nothing written yet: nothing to submit.
        assertFalse(activity.findViewById<View>(R.id.btn_submit).isEnabled)
        activity.findViewById<EditText>(R.id.edit_title).setText("하루 10분 산책")
        activity.findViewById<EditText>(R.id.edit_content).setText("점심 뒤에 10분 동안 걸어 보세요.")
        assertTrue(activity.findViewById<View>(R.id.btn_submit).isEnabled)
        activity.findViewById<View>(R.id.btn_submit).performClick()
        // The post completes after the click returns, so the test idles until StandInServer has
        // recorded it instead of reading the store at once.
        idleUntil { StandInServer.store.posted("POST /mission/").isNotEmpty() }
        // last() reads the newest body, so posts already held in the store do not change the
        // check.
        val posted = StandInServer.store.posted("POST /mission/").last()
        assertEquals(701, posted.get("counselingNo").asInt)
        assertEquals("하루 10분 산책", posted.get("title").asString)
        assertEquals("점심 뒤에 10분 동안 걸어 보세요.", posted.get("content").asString)
        // The server took it: the counselor confirms, and the screen closes.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Finishing is expected only after the positive button is clicked, so this wait shows the
        // button's handler closes the screen.
        idleUntil { activity.isFinishing }
    }
}
