/*
 * Starts RegisterCreditCardActivity with a URL extra, as card management passes it, and checks
 * that the WebView loads that URL. It then hands the WebViewClient a confirm URL, and the
 * registerResult value there decides the activity's result code. open() does the whole launch for
 * one outcome, so the test runs it twice on separate activities.
 */
package com.peldator.trost2.domain.purchase

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation

/** The card registration page, opened as card management opens it: it loads the page and reports the page's outcome. */
@RunWith(RobolectricTestRunner::class)
class RegisterCreditCardActivityTest {

    @get:Rule val isolation = Isolation()

    private fun open(result: String): Activity {
        val url = "https://app.example/service/payments/mobile/?payMethod=TrostPay&referer=more"
        val intent = Intent(RuntimeEnvironment.getApplication(), RegisterCreditCardActivity::class.java).putExtra("URL", url)
        val activity = isolation.start(RegisterCreditCardActivity::class.java, intent)
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(url))
        // The confirm URL goes straight to shouldOverrideUrlLoading without any page load, so the
        // activity must react to the URL alone.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://app.example/service/payments/confirm?registerResult=$result")
        return activity
    }

    @Test
    fun theConfirmPageReportsSuccessOrFailure() {
        val registered = open("success")
        assertTrue(registered.isFinishing)
        // With registerResult=success the screen finishes with RESULT_OK, and with fail it still
        // finishes but with RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(registered).resultCode)

        val refused = open("fail")
        assertTrue(refused.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)
    }
}
