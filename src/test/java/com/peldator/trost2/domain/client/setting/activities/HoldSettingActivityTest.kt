/*
 * Covers the lock settings screen and the PIN screen it opens. The tests turn the lock on with a
 * PIN entered twice, change the PIN through the reset flow, and turn on fingerprint unlock once
 * the device reports an enrolled fingerprint and a secure keyguard. PINs are typed with the type
 * helper, which clicks the digit keys and then waits for the screen's delayed redraw. Results are
 * read back from AppDependencies.setting and from the checkboxes on the settings screen.
 */
package com.peldator.trost2.domain.client.setting.activities

import android.app.KeyguardManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.view.lockScreen.HoldActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** Turning the app lock on: the lock row opens the PIN screen, the same PIN twice sets the lock, and the row shows it. */
@RunWith(RobolectricTestRunner::class)
class HoldSettingActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun samePinTwiceTurnsTheLockOn() {
        server.StandInServer.start()
        SignedIn.start()
        // Built by hand rather than through Isolation, so the test can pause and resume this
        // controller itself and destroy both controllers.
        val controller = Robolectric.buildActivity(HoldSettingActivity::class.java).setup()
        val settings = controller.get()

        settings.findViewById<View>(R.id.holdsetting_layout_check).performClick()
        // The lock row starts the PIN screen instead of toggling the box. Its recorded intent is
        // used to build HoldActivity, so that screen receives the same extras.
        val pinIntent = shadowOf(settings).nextStartedActivity
        assertEquals(HoldActivity::class.java.name, pinIntent.component?.className)
        val pinController = Robolectric.buildActivity(HoldActivity::class.java, pinIntent).setup()
        val pin = pinController.get()
        // Enters 2580 twice: the same PIN twice sets the lock.
        repeat(2) { pin.type(R.id.hold_num_2, R.id.hold_num_5, R.id.hold_num_8, R.id.hold_num_0) }

        assertTrue(pin.isFinishing)
        assertTrue(AppDependencies.setting.appHold)
        assertEquals("2580", AppDependencies.setting.appPw)
        pinController.pause().stop().destroy()
        // The lock was set on the other screen. The checkbox is checked only after this pause and
        // resume of the settings screen.
        controller.pause().resume()
        assertTrue(settings.findViewById<CheckBox>(R.id.holdsetting_check).isChecked)
        controller.pause().stop().destroy()
    }

    @Test
    fun passwordRowChangesThePin() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.appHold = true
        // Starts with the lock on and the PIN 1234, so the password row opens the PIN screen in
        // reset mode.
        AppDependencies.setting.appPw = "1234"
        val activity = isolation.start(HoldSettingActivity::class.java)

        activity.findViewById<View>(R.id.holdsetting_layout_password).performClick()
        val pinIntent = shadowOf(activity).nextStartedActivity
        // The intent carries hold=reset, and the same intent starts HoldActivity below.
        assertEquals("reset", pinIntent.getStringExtra("hold"))
        val pin = isolation.start(HoldActivity::class.java, pinIntent)
        // In reset mode the current PIN 1234 comes first, followed by the new PIN 5678 twice.
        pin.type(R.id.hold_num_1, R.id.hold_num_2, R.id.hold_num_3, R.id.hold_num_4)
        repeat(2) { pin.type(R.id.hold_num_5, R.id.hold_num_6, R.id.hold_num_7, R.id.hold_num_8) }

        assertTrue(pin.isFinishing)
        assertEquals("5678", AppDependencies.setting.appPw)
    }

    @Test
    fun fingerprintRowTurnsFingerprintUnlockOn() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.appHold = true
        val app = RuntimeEnvironment.getApplication()
        // Both the enrolled fingerprint and the secure keyguard are set before the activity
        // starts, and the fingerprint row is then expected to be visible.
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).setHasEnrolledFingerprints(true)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        val activity = isolation.start(HoldSettingActivity::class.java)
        val row = activity.findViewById<View>(R.id.fingerprint_container)
        // Checking VISIBLE first makes the click below meaningful: a click on a hidden row would
        // test nothing.
        assertEquals(View.VISIBLE, row.visibility)

        row.performClick()

        assertTrue(AppDependencies.setting.fingerPrintLock)
        assertTrue(activity.findViewById<CheckBox>(R.id.holdsetting_fingerprint_check).isChecked)
    }

    /** Types one PIN, then waits as a person would: the screen redraws its dots 300 ms after an entry. */
    private fun HoldActivity.type(vararg keys: Int) {
        keys.forEach { findViewById<View>(it).performClick() }
        // Waits 350 ms, 50 ms past the 300 ms redraw delay. Idling the main looper then runs the
        // queued redraw before the next entry or assertion.
        Thread.sleep(350)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
