package com.peldator.trost2.domain.view

import android.view.View
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Isolation
import testsupport.SignedIn

/** The unofficial-app warning: cancel clears the flag and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class WarningActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun cancelClearsTheUnofficialFlag() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.unOfficial = true
        val activity = isolation.start(WarningActivity::class.java)

        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        activity.findViewById<View>(R.id.warning_btn_cancel).performClick()

        assertFalse(AppDependencies.setting.unOfficial)
        assertTrue(activity.isFinishing)
    }
}
