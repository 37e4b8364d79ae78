package com.peldator.trost2.domain.client.setting.activities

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
        val controller = Robolectric.buildActivity(HoldSettingActivity::class.java).setup()
        val settings = controller.get()

        settings.findViewById<View>(R.id.holdsetting_layout_check).performClick()
        val pinIntent = shadowOf(settings).nextStartedActivity
        assertEquals(HoldActivity::class.java.name, pinIntent.component?.className)
        val pinController = Robolectric.buildActivity(HoldActivity::class.java, pinIntent).setup()
        val pin = pinController.get()
        repeat(2) { listOf(R.id.hold_num_2, R.id.hold_num_5, R.id.hold_num_8, R.id.hold_num_0).forEach { pin.findViewById<View>(it).performClick() } }

        assertTrue(pin.isFinishing)
        assertTrue(AppDependencies.setting.appHold)
        assertEquals("2580", AppDependencies.setting.appPw)
        pinController.pause().stop().destroy()
        controller.pause().resume()
        assertTrue(settings.findViewById<CheckBox>(R.id.holdsetting_check).isChecked)
        controller.pause().stop().destroy()
    }
}
