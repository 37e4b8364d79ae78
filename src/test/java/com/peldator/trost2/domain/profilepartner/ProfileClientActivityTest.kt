package com.peldator.trost2.domain.profilepartner

import android.content.Intent
import android.webkit.ConsoleMessage
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted

/** A counselor's profile for clients: choosing the counselor the page shows opens the product choice. */
@RunWith(RobolectricTestRunner::class)
class ProfileClientActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { userId = "1001"; userType = "client"; status = "client" }
    }

    @Test
    fun choosingTheCounselorOpensTheProductChoice() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileClientActivity::class.java).putExtra("partnerID", "partner-1")
        val activity = isolation.start(ProfileClientActivity::class.java, intent)
        val page = activity.findViewById<WebView>(R.id.webview_partner)
        assertTrue(shadowOf(page).lastLoadedUrl, "partnerID=partner-1" in shadowOf(page).lastLoadedUrl)

        // The profile page hands its partner data to the app through the console.
        shadowOf(page).webChromeClient!!.onConsoleMessage(ConsoleMessage(
            """{"id":"partner-1","name":"김하늘","followCount":"3","isFollowed":false,"realtimeURL":"","isRealtimePartner":false}""",
            "", 0, ConsoleMessage.MessageLevel.LOG))
        activity.findViewById<android.view.View>(R.id.btn_choice_this_partner).performClick()

        val next = awaitNextStarted(activity)
        assertEquals(SelectPurchaseActivity::class.java.name, next!!.component!!.className)
        assertEquals("fromPartnerInfo", next.getStringExtra("type"))
        assertTrue(next.getBooleanExtra("purchasable", false))
    }
}
