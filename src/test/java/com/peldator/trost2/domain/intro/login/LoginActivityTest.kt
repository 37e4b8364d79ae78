/*
 * Both tests sign in through LoginActivity's form against StandInServer, typing into the id and
 * password fields and pressing the login button. The first walks one activity through a sequence:
 * a refused password raises an AlertDialog with the server's message, a correct one launches
 * NTClientMainActivity and stores user id 1001 in the shared settings, and the help link then
 * opens WebActivity on a relative path. Pauses sit between taps because the screen ignores taps
 * that come too close together. The second checks that the save checkbox leaves isSaved and
 * userIdSaved set after a successful sign-in.
 */
package com.peldator.trost2.domain.intro.login

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.webview.legacy.WebActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.idleUntil
import testsupport.touch
import java.time.Duration

/** Email sign-in: a wrong password shows the server's reason; the right one opens the client main; the help link opens the password page. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsIn() {
        server.StandInServer.start()
        SignedIn.start()
        // A token is put into the settings before the screen starts, so sign-in runs with one
        // already present.
        AppDependencies.setting.token = "fcm-1"
        val activity = isolation.start(LoginActivity::class.java)
        // signIn touches each field before setting its text, and both attempts reuse the same
        // fields.
        fun signIn(password: String) {
            activity.findViewById<EditText>(R.id.edit_text_id).also { touch(it) }.setText("client@counsel.example")
            activity.findViewById<EditText>(R.id.edit_text_password).also { touch(it) }.setText(password)
            activity.findViewById<TextView>(R.id.btn_trost_login).performClick()
        }

        signIn("wrong")
        // The dialog appears only after the server answers, so the test waits for it rather than
        // reading it at once.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val refused = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("이메일 또는 비밀번호를 확인해 주세요.", shadowOf(refused).message.toString())

        // The second tap comes later than the screen's guard against double taps.
        Thread.sleep(300)
        // Idling the main looper for the same 300 ms moves its clock too, so delayed work posted
        // there also runs; the sleep covers wall-clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        signIn("maum-1234")
        // The launch follows the server's reply, so the test waits for the started intent instead
        // of reading it straight away.
        val main: Intent = awaitNextStarted(activity)
        assertEquals(NTClientMainActivity::class.java.name, main.component?.className)
        // User 1001 comes from the server's answer for this account and is read directly from the
        // settings.
        assertEquals("1001", AppDependencies.setting.userId)

        // The same pause separates the login tap from the help tap.
        Thread.sleep(300)
        touch(activity.findViewById(R.id.login_btn_find))
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, help.component?.className)
        // The URL extra holds a relative path with no host.
        assertEquals("/mobile/oauth/config/help_index.php", help.getStringExtra("URL"))
    }

    @Test
    fun aTickedSaveIdKeepsTheIdOnSignIn() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.token = "fcm-1"
        val activity = isolation.start(LoginActivity::class.java)
        // The checkbox is ticked before typing; the assertions below check the id that was kept
        // once sign-in finished.
        touch(activity.findViewById(R.id.login_checkbox_save))
        activity.findViewById<EditText>(R.id.edit_text_id).also { touch(it) }.setText("client@counsel.example")
        activity.findViewById<EditText>(R.id.edit_text_password).also { touch(it) }.setText("maum-1234")
        activity.findViewById<TextView>(R.id.btn_trost_login).performClick()
        // The launch of the next screen marks the end of sign-in, after which the saved id is
        // read.
        awaitNextStarted(activity)

        assertTrue(AppDependencies.setting.isSaved)
        // userIdSaved holds the typed email, not the user id 1001 that sign-in stores.
        assertEquals("client@counsel.example", AppDependencies.setting.userIdSaved)
    }
}
