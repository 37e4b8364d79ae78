/*
 * Opens the counselor's past-sessions screen for log 701 and client 1001 against the
 * StandInServer. The first test waits until the name and four more text fields are filled. It
 * checks their seeded values, opens the calendar and confirms the profile request asked for client
 * 1001. The second test replaces the profile route's answer with an empty object and status 500,
 * restoring it in finally. It then checks that the month buttons leave the shown month as it was.
 */
package com.peldator.trost2.feature.counseling.chat.partnerlast

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.AppDependencies
import com.google.gson.JsonObject
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch

/** The counselor's look at a client's past sessions: the client's profile, booked period and journal history load. */
@RunWith(RobolectricTestRunner::class)
class PartnerLastCounselingActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theClientsProfilePeriodAndHistoryLoad() {
        StandInServer.start()
        SignedIn.start()
        // Counselor id and room are set after sign-in so the screen opens with them.
        AppDependencies.setting.userId = "2001"
        AppDependencies.setting.roomNum = "701"
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerLastCounselingActivity::class.java)
            .putExtra("no_log", "701").putExtra("client_id", "1001")
        val activity = isolation.start(PartnerLastCounselingActivity::class.java, intent)
        // Reads a text view's current text as a plain string.
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        val shown = listOf(R.id.last_txt_sex, R.id.last_txt_payment_item, R.id.last_txt_date, R.id.last_txt_note)
        // The fields can fill from separate responses, so the wait covers all of them instead of
        // only the name.
        idleUntil { text(R.id.last_txt_name) == "하늘" && shown.all { text(it).isNotEmpty() } }

        assertEquals("여자", text(R.id.last_txt_sex))
        assertEquals("텍스트 상담 4회", text(R.id.last_txt_payment_item))
        assertEquals("2026년 12월", text(R.id.last_txt_date))
        assertEquals("첫 상담: 잠들기 어려움을 호소함", text(R.id.last_txt_note))
        // The calendar button, touched, opens the month.
        touch(activity.findViewById(R.id.last_btn_calendar))
        assertTrue(activity.findViewById<View>(R.id.last_calendar).isShown)
        val posted = StandInServer.store.posted("POST /user/?type=profile").last()
        // The client_id extra is what the profile request sends as id.
        assertEquals("1001", posted.get("id").asString)
    }

    @Test
    fun theMonthButtonsWaitForTheProfile() {
        StandInServer.start()
        SignedIn.start()
        val route = "POST /user/?type=profile"
        // The seeded answer is kept so that the finally block can put it back for tests that run
        // later.
        val held = StandInServer.store.answer("", route)!!.body
        // An empty body with status 500 makes the profile load fail.
        StandInServer.store.put(route, JsonObject(), 500)
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), PartnerLastCounselingActivity::class.java)
                .putExtra("no_log", "701").putExtra("client_id", "1001")
            val activity = isolation.start(PartnerLastCounselingActivity::class.java, intent)
            // Waits until the failing profile request has gone out before touching the month
            // buttons.
            idleUntil { StandInServer.store.posted(route).isNotEmpty() }
            val month = activity.findViewById<TextView>(R.id.last_txt_date).text.toString()
            touch(activity.findViewById(R.id.last_btn_calendar))
            touch(activity.findViewById(R.id.last_btn_next))
            touch(activity.findViewById(R.id.last_btn_pre))
            assertEquals(month, activity.findViewById<TextView>(R.id.last_txt_date).text.toString())
        } finally {
            // Restores the seeded profile answer even when an assert above fails.
            StandInServer.store.put(route, held)
        }
    }
}
