/*
 * Drives ClientSettingActivity under Robolectric against StandInServer with a signed-in session.
 * Each test clicks a settings row and then checks the checkbox, the stored setting, the posted
 * request or the activity that was started. signIn runs before every test, so the server and the
 * session exist before Isolation starts the activity.
 */
package com.peldator.trost2.domain.client.setting

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.client.setting.activities.DeleteAccountActivity
import com.peldator.trost2.domain.client.setting.activities.HoldSettingActivity
import com.peldator.trost2.domain.intro.activities.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** The client's settings: a consent row sends the flipped consent and shows it; the lock and withdrawal rows open their screens; logout restarts the app. */
@RunWith(RobolectricTestRunner::class)
class ClientSettingActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    @Test
    fun marketingRowSendsTheConsentAndShowsIt() {
        val activity = isolation.start(ClientSettingActivity::class.java)
        // Counts the marketingPush posts made so far. The check below can then look only at the
        // posts this click adds.
        val before = StandInServer.store.posted("POST /user/terms/?type=marketingPush").size

        activity.findViewById<View>(R.id.setting_marketing).performClick()
        val box = activity.findViewById<CheckBox>(R.id.setting_marketing_checkbox)
        // The click's request finishes asynchronously, so the test waits until the box is checked
        // before asserting.
        idleUntil(Duration.ofMillis(20)) { box.isChecked }

        assertTrue(box.isChecked)
        assertTrue(AppDependencies.setting.alarmMarketing)
        // drop(before).single() fails if the click posted no request or more than one. isAgree 1
        // matches the now-checked box.
        assertEquals(1, StandInServer.store.posted("POST /user/terms/?type=marketingPush").drop(before).single().get("isAgree").asInt)
    }

    @Test
    fun lockAndWithdrawalRowsOpenTheirScreens() {
        val activity = isolation.start(ClientSettingActivity::class.java)

        activity.findViewById<View>(R.id.setting_hold).performClick()
        // nextStartedActivity removes the intent it returns, so the second check sees only the
        // launch made by the withdrawal button.
        assertEquals(HoldSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.findViewById<View>(R.id.btn_withdraw).performClick()
        assertEquals(DeleteAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun confirmedLogoutRestartsFromTheLauncher() {
        AppDependencies.setting.counselingUrl = "https://node-api.app.example" // the chat socket's host, stored at sign-in
        val activity = isolation.start(ClientSettingActivity::class.java)

        activity.findViewById<View>(R.id.btn_logout).performClick()
        // The logout button only opens a confirmation dialog, and its positive button carries out
        // the logout. The main looper is then idled so queued work runs before the restart is
        // read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The restart is read from the application's shadow, which is where this test expects the
        // splash launch to be recorded.
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        // With FLAG_ACTIVITY_CLEAR_TASK set, the old task, including this settings screen, is
        // cleared when the splash screen starts.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
