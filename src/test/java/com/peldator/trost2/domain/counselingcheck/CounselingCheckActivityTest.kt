package com.peldator.trost2.domain.counselingcheck

import android.content.Intent
import android.view.View
import com.peldator.trost2.R
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn

/** The six-question counseling check after a session (answered and sent from the room: ChatRoomActivityTest): a fresh one can't be sent. */
@RunWith(RobolectricTestRunner::class)
class CounselingCheckActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aFreshCheckCannotBeSent() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), CounselingCheckActivity::class.java).putExtra("counselingNo", "41")
        val activity = isolation.start(CounselingCheckActivity::class.java, intent)

        assertFalse(activity.findViewById<View>(R.id.btn_check).isEnabled)
    }
}
