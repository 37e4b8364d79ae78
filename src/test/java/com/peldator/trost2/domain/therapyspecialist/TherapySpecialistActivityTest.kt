/*
 * Covers two web screens, TherapySpecialistActivity and TherapySpecialistPaymentActivity, each
 * launched with a url extra and checked the same way. In both, the WebView's last loaded URL must
 * start with that url, and the header above the WebView must have a laid-out height. Links are
 * then fed to the WebViewClient. A profile link starts ProfileClientActivity, and a payment done
 * URL with result=success sets RESULT_OK and finishes. The shared header check idles the looper
 * first so layout has run.
 */
package com.peldator.trost2.domain.therapyspecialist

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.peldator.trost2.R
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Isolation
import testsupport.SignedIn

/** The therapy-specialist pages: the page opened from a counselor's profile links to profiles, and the payment page reports a payment. */
@RunWith(RobolectricTestRunner::class)
class TherapySpecialistActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun thePageLoadsAndAProfileLinkOpensTheProfile() {
        server.StandInServer.start()
        SignedIn.start()
        val url = "https://service.example/promotion/therapySpecialist/"
        val intent = Intent(RuntimeEnvironment.getApplication(), TherapySpecialistActivity::class.java).putExtra("url", url)
        val activity = isolation.start(TherapySpecialistActivity::class.java, intent)
        // Idling first lets any finish posted during the start take effect, so isFinishing false
        // shows the screen stayed open.
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        val web = activity.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(url))
        assertTheHeaderLeavesThePageTheScreen(web)

        val profileUrl = "https://service.example/promotion/therapySpecialist/profile/?partnerID=2001"
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, profileUrl)

        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileClientActivity::class.java.name, profile.component?.className)
        assertEquals(profileUrl, profile.getStringExtra("url"))
        // The default true makes the assertion fail unless the extra is present and false.
        assertEquals(false, profile.getBooleanExtra("isAvailSelection", true))
    }

    @Test
    fun thePaymentPageReportsASuccessfulPayment() {
        server.StandInServer.start()
        SignedIn.start()
        val url = "https://service.example/promotion/therapySpecialist/payment/?partnerID=2001"
        val intent = Intent(RuntimeEnvironment.getApplication(), TherapySpecialistPaymentActivity::class.java).putExtra("url", url)
        val activity = isolation.start(TherapySpecialistPaymentActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(url))
        assertTheHeaderLeavesThePageTheScreen(web)

        // Only result=success is exercised here.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://service.example/promotion/therapySpecialist/payment/done?result=success")

        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /** The header is as tall as its content: a bar at the top, leaving the page the screen under it. */
    private fun assertTheHeaderLeavesThePageTheScreen(web: WebView) {
        ShadowLooper.idleMainLooper()
        // The header is taken as the first child of the WebView's parent, so the check depends on
        // that child order.
        val header = (web.parent as ViewGroup).getChildAt(0)
        // On a root view 1920 pixels high, the header must be 1 to 479 pixels tall, and a height
        // of zero fails.
        assertTrue("header ${header.height} of ${web.rootView.height}", header.height in 1 until web.rootView.height / 4)
    }
}
