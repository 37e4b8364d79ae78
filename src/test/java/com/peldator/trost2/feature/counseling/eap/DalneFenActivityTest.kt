package com.peldator.trost2.feature.counseling.eap

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import testsupport.awaitNextStarted
import testsupport.idleUntil

/** The client's EAP satisfaction survey: the answers go to the server, then the room list opens. */
@RunWith(RobolectricTestRunner::class)
class DalneFenActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theAnsweredSurveyIsSentAndTheRoomListOpens() {
        StandInServer.start()
        SignedIn.start()
        val intent = DalneFenActivity.getIntent(RuntimeEnvironment.getApplication(), "77")
        val activity = isolation.start(DalneFenActivity::class.java, intent)
        val list = activity.findViewById<ViewGroup>(R.id.container_check_list)
        // The rows arrive from the server, so the test waits until both are there.
        idleUntil { list.childCount == 2 }

        // The radio at index 4, the fifth choice, is posted as satisfaction 5.
        list.getChildAt(0).findViewById<RadioGroup>(R.id.group_radio).getChildAt(4).performClick()
        list.getChildAt(1).findViewById<EditText>(R.id.edit_answer).setText("고맙습니다")
        // Idling lets the text change be handled before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btn_check).performClick()

        // The post is read only after the next screen starts, so this expects the screen to send
        // before it moves on.
        assertEquals("hctrost://counselingRoomList", awaitNextStarted(activity).dataString)
        val sent = StandInServer.store.posted("POST /user/review/?type=counselingSatisfactionSurvey").last()
        // The "77" string given to getIntent is posted as the number 77.
        assertEquals(77, sent.get("counselingNo").asInt)
        assertEquals(5, sent.getAsJsonObject("answers").get("satisfaction").asInt)
        assertEquals("고맙습니다", sent.getAsJsonObject("answers").get("comment").asString)
    }
}
