package com.peldator.trost2.feature.purchase.web

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** The payment page, opened as checkout opens it: it loads the chosen item's payment, a card app's link opens that app (or, missing, its download page), and a failed payment closes the page. */
@RunWith(RobolectricTestRunner::class)
class PaymentsWebActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theItemsPaymentLoadsAndACardAppOpens() {
        val activity = paymentPage()
        val webView = activity.findViewById<WebView>(R.id.webview)
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals("/payments", page.path)
        assertEquals("T30X4", page.getQueryParameter("paymentTypeItem"))
        assertEquals("partner-1", page.getQueryParameter("partnerID"))
        assertEquals("Card", page.getQueryParameter("payMethod"))

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "ispmobile://TID=card-1")
        val cardApp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, cardApp.action)
        assertEquals("ispmobile://TID=card-1", cardApp.dataString)
    }

    /** Without the ISP app, its install button opens the app's download page for the user. */
    @Test
    fun theIspAppsInstallButtonOpensItsDownloadPage() {
        val activity = paymentPage()
        val webView = activity.findViewById<WebView>(R.id.webview)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no ISP app answers its link
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "ispmobile://TID=card-1")
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing } // the button's answer comes through the main looper
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://mobile.vpay.co.kr/jsp/MISP/andown.jsp"), listOf(page?.action, page?.dataString))
    }

    /** The gateway's failed payment is told to the user, and the page closes. */
    @Test
    fun aFailedPaymentIsToldAndThePageCloses() {
        val activity = paymentPage()
        val webView = activity.findViewById<WebView>(R.id.webview)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://pay.app.example/payments/result?result=fail")
        assertEquals("결제에 실패하였습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    /** Opens the payment page as checkout opens it. */
    private fun paymentPage(): PaymentsWebActivity {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { paymentUrl = "https://pay.app.example"; userId = "1001" }
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentsWebActivity::class.java)
            .putExtra("paymentType", "texttime").putExtra("payment", "T30X4").putExtra("pointAmount", 0)
            .putExtra("paymentTitle", "텍스트테라피 4회").putExtra("coupon", "").putExtra("couponItem", "").putExtra("referer", "")
            .putExtra("counselingType", "counseling").putExtra("courseName", "").putExtra("partner", "partner-1")
            .putExtra("price", "144000").putExtra("cash-receipt-type", "").putExtra("cash-receipt", "").putExtra("paymethod", "Card")
        return isolation.start(PaymentsWebActivity::class.java, intent)
    }
}
