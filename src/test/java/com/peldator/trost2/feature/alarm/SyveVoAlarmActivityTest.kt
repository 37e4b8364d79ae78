package com.peldator.trost2.feature.alarm

import java.time.Duration
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import databinding.AlarmItemBinding
import com.peldator.trost2.R
import com.peldator.trost2.domain.client.main.ClientMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.idleUntil

/** The notification centre lists the stand-in's alarms; opening one marks it read, as the centre shows it when reopened, and follows its link. */
@RunWith(RobolectricTestRunner::class)
class SyveVoAlarmActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    @Test
    fun openingAnAlarmMarksItReadAndOpensItsLink() {
        val activity = isolation.start(SyveVoAlarmActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_alarm)
        idleUntil(Duration.ofMillis(20)) { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("hctrost://myCounseling", started.dataString)
        idleUntil(Duration.ofMillis(20)) { StandInServer.store.posted("POST /user/alarms/").any { it.get("alarmID").asInt == 11 } }
        assertTrue(StandInServer.store.posted("POST /user/alarms/").last().get("isRead").asBoolean)
        idleUntil(Duration.ofMillis(20)) { badge(list).visibility == View.GONE } // answered: the row shows it read

        val reopened = isolation.start(SyveVoAlarmActivity::class.java).findViewById<RecyclerView>(R.id.rv_alarm)
        idleUntil(Duration.ofMillis(20)) { reopened.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, badge(reopened).visibility)
    }

    @Test
    fun aTransferAlarmOpensOnlyItsTarget() {
        val route = "GET /user/alarms/"
        val held = StandInServer.store.answer("", route)!!.body
        StandInServer.store.put(route, JsonParser.parseString("""{"result": true, "status": 200, "message": "", "data": [{"id": 13,
            "icon": "✉", "title": "쪽지", "subTitle": "", "content": "상담사에게 쪽지를 보내 보세요.", "webActionUrl": "", "is_read": false,
            "appActionUrl": "hctrost://transfer?type=transfer&location=requestLetter", "createdAt": "2026-12-15 09:00:00"},
            {"id": 14, "icon": "🛍", "title": "몰", "subTitle": "", "content": "새 상품을 만나 보세요.", "webActionUrl": "", "is_read": false,
            "appActionUrl": "hctrost://transfer?type=transfer&location=mall", "createdAt": "2026-12-15 10:00:00"}]}"""))
        try {
            val activity = isolation.start(SyveVoAlarmActivity::class.java)
            val list = activity.findViewById<RecyclerView>(R.id.rv_alarm)
            idleUntil(Duration.ofMillis(20)) { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            assertEquals("support", awaitNextStarted(activity).getStringExtra("from"))
            assertNull(shadowOf(activity).nextStartedActivity)

            // The mall's alarm opens the main screen with the mall as where it comes from.
            idleUntil(Duration.ofMillis(20)) { list.findViewHolderForAdapterPosition(1) != null }
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val main = awaitNextStarted(activity)
            assertEquals(ClientMainActivity::class.java.name, main.component?.className)
            assertEquals("mall", main.getStringExtra("from"))
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            StandInServer.store.put(route, held)
        }
    }

    private fun badge(list: RecyclerView): View =
        DataBindingUtil.getBinding<AlarmItemBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.badge
}
