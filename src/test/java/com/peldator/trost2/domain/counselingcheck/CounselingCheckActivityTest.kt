package com.peldator.trost2.domain.counselingcheck

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testsupport.idleUntil

/** The six-question counseling check after a session: once all six are answered, it goes to the server. */
@RunWith(RobolectricTestRunner::class)
class CounselingCheckActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theCheckCanBeSentOnlyWhenAllSixAreAnswered() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), CounselingCheckActivity::class.java).putExtra("counselingNo", "41")
        val activity = isolation.start(CounselingCheckActivity::class.java, intent)
        val list = activity.findViewById<ViewGroup>(R.id.container_check_list)
        val check = activity.findViewById<View>(R.id.btn_check)

        for (i in 0 until 5) list.getChildAt(i).findViewById<RadioGroup>(R.id.group_radio).getChildAt(i).performClick()
        assertEquals(false, check.isEnabled)
        list.getChildAt(5).findViewById<EditText>(R.id.edit_answer).setText("불안을 줄이고 싶어요")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(check.isEnabled)
        val route = "POST /user/review/?type=counselingCheck"
        val before = StandInServer.store.posted(route).size
        check.performClick()

        idleUntil { StandInServer.store.posted(route).size > before }
        val sent = StandInServer.store.posted(route).last()
        assertEquals(41, sent.get("counselingNo").asInt)
        assertEquals("[1,2,3,4,5,\"불안을 줄이고 싶어요\"]", sent.getAsJsonArray("checkAnswers").toString())
    }

    @Test
    fun aFreshCheckCannotBeSent() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), CounselingCheckActivity::class.java).putExtra("counselingNo", "41")
        val activity = isolation.start(CounselingCheckActivity::class.java, intent)

        assertFalse(activity.findViewById<View>(R.id.btn_check).isEnabled)
    }
}
