/*
 * The single test starts InstantCounselingActivity with URL and title extras, checks that the
 * WebView loaded that URL and that the title view shows the title, then feeds a payment URL
 * straight to the WebView's client. shouldOverrideUrlLoading is called by hand, so the routing of
 * payment URLs is tested inside the screen's WebViewClient without any page loading.
 */
package com.peldator.trost2.domain.instant

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.peldator.trost2.R
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity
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

/** The instant-counseling counselor list from the home tab: it loads, and paying for a counselor goes to the payment page. */
@RunWith(RobolectricTestRunner::class)
class InstantCounselingActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theListLoadsAndPayingOpensThePaymentPage() {
        server.StandInServer.start()
        SignedIn.start()
        // The extras ServiceWebFragment puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), InstantCounselingActivity::class.java)
            .putExtra("URL", "https://service.example/mobile/new/realtime/search/").putExtra("title", "바로상담 상담사 목록")
        val activity = isolation.start(InstantCounselingActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webview)
        // startsWith rather than equality leaves room for anything the screen appends to the given
        // URL.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://service.example/mobile/new/realtime/search/"))
        assertEquals("바로상담 상담사 목록", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        val payment = "https://service.example/service/payment/mobile/?partnerID=2001&paymentTypeItem=realtime_1"
        // The return value is not checked; only the intent the call launches is.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, payment)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentsWebActivity::class.java.name, opened.component?.className)
        // The whole payment URL, with its partner and item parameters, must travel unchanged in
        // the inapp extra.
        assertEquals(payment, opened.getStringExtra("inapp"))
    }
}
