package com.peldator.trost2.domain.profilepartner

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.webkit.ConsoleMessage
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.purchase.purchase.PurchaseActivity
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity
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
import testsupport.idleUntil
import testsupport.touch
import testsupport.viewWithText

/** A counselor's profile for clients: choosing the counselor the page shows opens the product choice, whose checkout offers the client's registered card. */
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
    fun choosingTheCounselorLeadsToCheckoutWithTheRegisteredCard() {
        AppDependencies.setting.apply { roomNum = ""; suggestedRecommend = false }
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileClientActivity::class.java).putExtra("partnerID", "2001")
        val activity = isolation.start(ProfileClientActivity::class.java, intent)
        val page = activity.findViewById<WebView>(R.id.webview_partner)
        assertTrue(shadowOf(page).lastLoadedUrl, "partnerID=2001" in shadowOf(page).lastLoadedUrl)

        // The profile page hands its partner data to the app through the console.
        shadowOf(page).webChromeClient!!.onConsoleMessage(ConsoleMessage(
            """{"id":"2001","name":"한결","followCount":"3","isFollowed":false,"realtimeURL":"","isRealtimePartner":false}""",
            "", 0, ConsoleMessage.MessageLevel.LOG))
        touch(activity.findViewById(R.id.btn_choice_this_partner))

        val next = awaitNextStarted(activity)
        assertEquals(SelectPurchaseActivity::class.java.name, next!!.component!!.className)
        assertEquals("fromPartnerInfo", next.getStringExtra("type"))
        assertTrue(next.getBooleanExtra("purchasable", false))

        // The client picks 텍스트테라피 4회; the checkout offers the card registered on My cards
        // (GET /payment/), and 구매 goes to the payment page for it.
        val choice = isolation.start(SelectPurchaseActivity::class.java, next)
        val content = choice.findViewById<View>(android.R.id.content)
        // The guide image (the stand-in's) comes in too, and moves the rows down when it does.
        idleUntil { viewWithText(content, "텍스트테라피 4회") != null && choice.findViewById<ImageView>(R.id.guide_image).drawable != null }
        touch(viewWithText(content, "텍스트테라피 4회")!!)
        val checkout = isolation.start(PurchaseActivity::class.java, awaitNextStarted(choice))
        idleUntil { checkout.findViewById<TextView>(R.id.radio_saved_card).text == "등록된 카드로 결제" }
        assertTrue(checkout.findViewById<View>(R.id.title_card_name).isShown)
        assertEquals("마음카드 1234", checkout.findViewById<TextView>(R.id.title_card_name).text)
        touch(checkout.findViewById(R.id.purchase_btn_purchase))
        val payment = awaitNextStarted(checkout)
        assertEquals(PaymentsWebActivity::class.java.name, payment.component?.className)
        assertEquals("billing-2001", payment.getStringExtra("billingId"))
    }
}
