/*
 * Starts ClientEmailAuthActivity with a user id and an email in its extras, checks that the
 * address is shown, taps send, and waits for one new sendMailagain post carrying that email and
 * id.
 */
package com.peldator.trost2.domain.client

import android.content.Intent
import android.view.View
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

/** Email verification: the screen shows the address and asks the server to resend the mail to it. */
@RunWith(RobolectricTestRunner::class)
class ClientEmailAuthActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun resendsTheVerificationMail() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ClientEmailAuthActivity::class.java)
            .putExtra("userId", "1001").putExtra("userEmail", "client@counsel.example").putExtra("from", "mypage")
        val activity = isolation.start(ClientEmailAuthActivity::class.java, intent)
        assertEquals("client@counsel.example", activity.findViewById<TextView>(R.id.txt_user_email).text.toString())
        // Counting the earlier posts first lets the test look only at the posts this tap causes.
        val before = StandInServer.store.posted("POST /sign/?type=sendMailagain").size

        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        activity.findViewById<View>(R.id.btn_send).performClick()
        // Polls every 20 ms until a new post arrives.
        idleUntil(Duration.ofMillis(20)) { StandInServer.store.posted("POST /sign/?type=sendMailagain").size > before }

        // single fails if the tap caused no post or more than one.
        val sent = StandInServer.store.posted("POST /sign/?type=sendMailagain").drop(before).single()
        assertEquals("client@counsel.example", sent.get("email").asString)
        assertEquals("1001", sent.get("id").asString)
    }
}
