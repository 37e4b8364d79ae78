/*
 * Starts UpdateActivity with the stored latest version set to 9.9.9, above the installed 1.0.0. It
 * checks that the screen shows both versions with a v prefix and offers the update button instead
 * of the done button. One test checks the button's store intent. The other turns on Robolectric's
 * activity check, so the store intent has nothing to resolve to, and checks that the screen stays
 * open.
 */
package com.peldator.trost2.domain.client.setting.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** The version screen: with a newer version out, it shows both versions and its update button opens the store page. */
@RunWith(RobolectricTestRunner::class)
class UpdateActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun newerVersionOffersTheStorePage() {
        server.StandInServer.start()
        SignedIn.start()
        // Any stored version above the installed 1.0.0 puts the screen in its update state.
        AppDependencies.setting.latestAppVersion = "9.9.9"
        val activity = isolation.start(UpdateActivity::class.java)

        assertEquals("v1.0.0", activity.findViewById<TextView>(R.id.update_cur_version).text.toString())
        assertEquals("v9.9.9", activity.findViewById<TextView>(R.id.update_new_version).text.toString())
        val update = activity.findViewById<View>(R.id.update_btn_need)
        assertEquals(View.VISIBLE, update.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.update_btn_done).visibility)
        update.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // A view intent with the market scheme and the app's package id.
        assertEquals("market://details?id=com.peldator.trost2", store.dataString)
    }

    @Test
    fun withNoStoreAppTheUpdateButtonLeavesTheScreenOpen() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.latestAppVersion = "9.9.9"
        val activity = isolation.start(UpdateActivity::class.java)
        // checkActivities(true) makes starting an intent that no installed activity resolves throw
        // ActivityNotFoundException, as when no store app is present. It is turned on after the
        // screen has started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        activity.findViewById<View>(R.id.update_btn_need).performClick()
        // The screen must absorb the failed launch and must not finish.
        assertFalse(activity.isFinishing)
    }
}
