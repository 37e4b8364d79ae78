package com.peldator.trost2.domain.view.lockScreen

import android.content.Intent
import android.view.View
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import testsupport.Isolation
import testsupport.SignedIn

/** The app lock: a wrong PIN keeps the screen locked, the stored PIN opens it. */
@RunWith(RobolectricTestRunner::class)
class HoldActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun onlyTheStoredPinUnlocks() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.appHold = true
        AppDependencies.setting.appPw = "1234"
        val intent = Intent(RuntimeEnvironment.getApplication(), HoldActivity::class.java).putExtra("hold", "enter")
        val activity = isolation.start(HoldActivity::class.java, intent)
        fun type(vararg keys: Int) = keys.forEach { activity.findViewById<View>(it).performClick() }

        type(R.id.hold_num_1, R.id.hold_num_2, R.id.hold_num_3, R.id.hold_num_9)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        type(R.id.hold_num_1, R.id.hold_num_2, R.id.hold_num_3, R.id.hold_num_4)
        assertTrue(activity.isFinishing)
    }
}
