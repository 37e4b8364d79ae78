/*
 * Opens RecommendActivity the way its caller does. RecommendDependencies.navigateFrom starts it
 * from a plain host activity, and the intent the host recorded is handed to Isolation to launch
 * the screen. The screen then shows the client's code from StandInServer under the stored user
 * name. Touching copy puts the code on the system clipboard, and touching share starts a chooser
 * whose wrapped intent carries the message.
 */
package com.peldator.trost2.domain.recommend

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import org.junit.Rule
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.idleUntil
import testsupport.touch

/** The invite-friends screen, opened as room 701's button opens it: the client's code is loaded, shown, copied and shared. */
@RunWith(RobolectricTestRunner::class)
class RecommendActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theClientsCodeIsLoadedCopiedAndShared() {
        StandInServer.start()
        SignedIn.start()
        // The name line is built from this value, so it is set before the screen starts.
        AppDependencies.setting.userName = "마음이" // as signing in as client 1001 stores it
        val host = isolation.start(Activity::class.java)
        // The lambda returns the host, so the started intent lands in the host's shadow queue
        // instead of opening a live screen.
        RecommendDependencies(host).navigateFrom { this }
        val activity = isolation.start(RecommendActivity::class.java, shadowOf(host).nextStartedActivity)

        val code = activity.findViewById<TextView>(R.id.txt_recommend_code)
        // The code appears only after the server answers, so the test waits for the field to be
        // non-empty.
        idleUntil { code.text.isNotEmpty() }
        assertEquals("MAUM1001", code.text.toString())
        assertEquals("마음이님의 추천인 코드", activity.findViewById<TextView>(R.id.txt_recommend_user_name).text.toString())
        touch(activity.findViewById(R.id.btn_copy_recommend_code))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("MAUM1001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        touch(activity.findViewById(R.id.btn_share))
        val chooser = awaitNextStarted(activity)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The getParcelableExtra overload without a class argument is deprecated on newer APIs,
        // and the suppression keeps that call quiet.
        @Suppress("DEPRECATION")
        val message = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The message must contain the code and end with the invite link built from it, and the
        // whole message is the failure text.
        assertTrue(message, "MAUM1001" in message && message.endsWith("https://counsel.example/invite/MAUM1001"))
    }
}
