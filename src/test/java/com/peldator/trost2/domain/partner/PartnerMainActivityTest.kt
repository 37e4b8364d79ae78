/*
 * Runs PartnerMainActivity as a signed-in partner. With appHold set, start must launch
 * HoldActivity with hold=enter, while the partner WebView still loads the calendar URL built from
 * serverUrl and userId. The second test puts two entries in the WebView shadow's history, so two
 * back presses go back through pages and the activity stays open.
 */
package com.peldator.trost2.domain.partner

import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.view.lockScreen.HoldActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Isolation
import testsupport.SignedIn

/** The counselor's home: the app lock comes first when set, and the console shows their calendar. */
@RunWith(RobolectricTestRunner::class)
class PartnerMainActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun lockFirstThenTheCounselorsCalendar() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "p-7"
        AppDependencies.setting.status = "partner"
        AppDependencies.setting.serverUrl = "https://service.example"
        AppDependencies.setting.counselingUrl = "https://node-api.app.example"
        AppDependencies.setting.appHold = true
        val activity = isolation.start(PartnerMainActivity::class.java)
        // Lets work posted during start run, so the lock intent and the WebView load are recorded
        // before they are read.
        ShadowLooper.idleMainLooper()

        val lock = shadowOf(activity).nextStartedActivity
        assertEquals(HoldActivity::class.java.name, lock.component?.className)
        assertEquals("enter", lock.getStringExtra("hold"))
        val loaded = shadowOf(activity.findViewById<WebView>(R.id.webview_partner)).lastLoadedUrl
        // startsWith lets the URL carry further parameters after partnerID=p-7.
        assertTrue(loaded, loaded.startsWith("https://service.example/mobile/partner/calendar?partnerID=p-7"))
    }

    @Test
    fun backStepsBackThroughThePagesBeforeAskingToExit() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.status = "partner"
        AppDependencies.setting.counselingUrl = "https://node-api.app.example"
        val activity = isolation.start(PartnerMainActivity::class.java)
        ShadowLooper.idleMainLooper()
        val web = shadowOf(activity.findViewById<WebView>(R.id.webview_partner))
        // The loaded page and a second page are pushed into the shadow's history by hand, so the
        // WebView has pages to go back to.
        web.pushEntryToHistory(web.lastLoadedUrl)
        web.pushEntryToHistory("https://service.example/mobile/partner/counseling/")

        activity.onBackPressed()
        activity.onBackPressed()

        // Neither press reaches the exit step, so the activity is not finishing.
        assertFalse(activity.isFinishing)
    }
}
