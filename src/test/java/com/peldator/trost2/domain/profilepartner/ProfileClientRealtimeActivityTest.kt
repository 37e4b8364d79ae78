/*
 * Drives ProfileClientRealtimeActivity under Robolectric with the extras its caller puts, then
 * checks what the WebView loaded and which activity the page's link starts. The test starts
 * StandInServer and SignedIn, writes the server URL and user id into AppDependencies.setting, and
 * launches the screen through the Isolation rule. It reads the WebView shadow's last loaded URL,
 * then hands a link straight to the WebViewClient and inspects the next started intent. The
 * settings are written before the launch, and the asserted clientID=1001 matches the userId set
 * here.
 */
package com.peldator.trost2.domain.profilepartner

import android.content.Intent
import android.webkit.WebView
import app.counseling3.PartnerInfoData
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** A counselor's realtime-counseling profile, opened from their profile: it loads for the client, and the specialist link opens its page. */
@RunWith(RobolectricTestRunner::class)
class ProfileClientRealtimeActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theRealtimePageLoadsForTheClientAndTheSpecialistLinkOpens() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://service.example"
        // The assertion expects this id appended as clientID after the given partnerID query.
        AppDependencies.setting.userId = "1001"
        // The extras ProfileClientActivity's realtime button puts.
        val partner = PartnerInfoData().apply { mId = "2001"; mName = "한결" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileClientRealtimeActivity::class.java)
            .putExtra("url", "https://service.example/mobile/partner/realtime/?partnerID=2001").putExtra("PARTNERDATA", partner)
        val activity = isolation.start(ProfileClientRealtimeActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webview_partner)
        val loaded = shadowOf(web).lastLoadedUrl
        // Only a prefix is checked, so anything the activity appends after clientID=1001 still
        // passes, and the loaded URL is printed as the failure message.
        assertTrue(loaded, loaded.startsWith("https://service.example/mobile/partner/realtime/?partnerID=2001&clientID=1001"))

        // The link goes straight to the client, as a tap in the page would send it, so no page is
        // loaded.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://service.example/promotion/therapySpecialist/?partnerID=2001")

        // nextStartedActivity removes the intent from the shadow's queue, so reading it again
        // would not return the same intent.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(TherapySpecialistActivity::class.java.name, page.component?.className)
        assertEquals("https://service.example/promotion/therapySpecialist/?partnerID=2001", page.getStringExtra("url"))
    }
}
