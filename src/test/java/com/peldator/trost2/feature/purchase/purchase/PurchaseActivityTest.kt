package com.peldator.trost2.feature.purchase.purchase

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.counseling3.PartnerInfoData
import app.counseling4.CounselingItem
import app.di.AppDependencies
import com.google.gson.JsonObject
import com.peldator.trost2.R
import com.peldator.trost2.data.purchase.model.CreditCard
import com.peldator.trost2.feature.counseling.course.NTCourseCounselingActivity
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

/** Checkout, opened as the product choice opens it: the coupon list opens and closes by its header, the user's energy goes toward the price, paying with the registered card opens the payment page for that card, item and energy, and the cash receipt's choices show only with bank transfer. */
@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {

    /**
     * Every screen in this class is started through this rule rather than built directly.
     */
    @get:Rule val isolation = Isolation()

    @Test
    fun energyAndTheRegisteredCardGoToThePaymentPage() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "1001"
        val item = CounselingItem.createDefault().apply {
            // The price is 160,000 before discount and 144,000 after; T30X4 is the item code that
            // must come back as the payment extra below.
            type = "texttime"; paymentItem = "T30X4"; title = "텍스트테라피 4회"; originalPrice = 160000; discountPrice = 144000
        }
        // The first value, billing-2001, is the billing id the payment page must receive; the JSON
        // object holds a single installment choice under the key "1".
        val card = CreditCard("billing-2001", "마음카드 1234", JsonObject().apply { addProperty("1", "일시불") })
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchaseActivity::class.java)
            .putExtra("PARTNERDATA", PartnerInfoData().apply { mId = "partner-1" }).putExtra("purchasable", true)
            .putExtra("PURCHASEDATA", item).putExtra("firstPayment", "N").putParcelableArrayListExtra("creditcards", arrayListOf(card))
        val activity = isolation.start(PurchaseActivity::class.java, intent)
        // All of the user's energy (1,200 on the server) goes toward the price: the user taps the
        // field, types it and leaves the field.
        idleUntil { activity.findViewById<TextView>(R.id.text_user_energy).text.contains("1,200") }
        // The coupon list opens and closes by a touch on its header (사용할 수 있는 쿠폰 1개).
        val header = activity.findViewById<View>(R.id.container_coupon_header)
        val coupons = activity.findViewById<View>(R.id.container_coupon)
        // The header text appears only after loading, so the touch waits for it; touching earlier
        // would act before the coupon count is known.
        idleUntil { viewWithText(header, "사용할 수 있는 쿠폰 1개") != null }
        touch(header)
        assertTrue(viewWithText(coupons, "10% 할인")!!.isShown)
        touch(header)
        // After the second touch the whole container is hidden, so isShown is checked on the
        // container and not on the coupon row.
        assertFalse(coupons.isShown)
        val energy = activity.findViewById<TextView>(R.id.edit_energy)
        // Focus, text, then loss of focus, in that order, as the user does it; the entry is read
        // only after the field is left.
        energy.requestFocus()
        energy.text = "1200"
        energy.clearFocus()
        activity.findViewById<View>(R.id.purchase_btn_purchase).performClick()
        var payment: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in payment on
        // the first non-null poll; a second read would give null.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { payment = it } != null }
        assertEquals(PaymentsWebActivity::class.java.name, payment!!.component?.className)
        assertEquals("T30X4", payment!!.getStringExtra("payment"))
        assertEquals("billing-2001", payment!!.getStringExtra("billingId"))
        assertEquals("partner-1", payment!!.getStringExtra("partner"))
        // The default of -1 tells a missing extra apart from a zero; 1200 is the whole balance
        // typed above.
        assertEquals(1200, payment!!.getIntExtra("pointAmount", -1))
    }

    @Test
    fun energyAboveThePriceIsCutToThePriceAfterAnEntryAboveTheBalance() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "1001"
        val item = CounselingItem.createDefault().apply { type = "texttime"; paymentItem = "T30X1"; title = "텍스트테라피 1회"; originalPrice = 1000; discountPrice = 1000 }
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchaseActivity::class.java)
            .putExtra("PARTNERDATA", PartnerInfoData().apply { mId = "2001" }).putExtra("PURCHASEDATA", item)
        val activity = isolation.start(PurchaseActivity::class.java, intent)
        idleUntil { activity.findViewById<TextView>(R.id.text_user_energy).text.contains("1,200") }
        val energy = activity.findViewById<TextView>(R.id.edit_energy)
        // First more than the balance (1,200), then within it but above the price (1,000).
        listOf("5000", "1100").forEach {
            energy.requestFocus()
            energy.text = it
            energy.clearFocus()
            // 5000 is above the 1,200 balance and 1100 is above the 1,000 price, yet both leave
            // the field at the price with a thousands separator, so one expected string covers
            // both entries.
            assertEquals("1,000개 사용", energy.text.toString())
        }
    }

    @Test
    fun theCoursesCheckoutShowsItsItemAndGoesToThePaymentPage() {
        StandInServer.start()
        SignedIn.start()
        // newApiUrl and suggestedRecommend are set too, because this test opens the course page
        // before checkout.
        AppDependencies.setting.apply { userId = "1001"; newApiUrl = "https://api.app.example"; suggestedRecommend = false }
        // What SchemeActivity's course link hands over; the user taps 텍스트 on the course page.
        val course = NTCourseCounselingActivity.createIntent(RuntimeEnvironment.getApplication(), "불안 다스리기 4주", "course-12", "2001", "30X4", "0")
        val detail = isolation.start(NTCourseCounselingActivity::class.java, course)
        detail.findViewById<View>(R.id.button_text).performClick()
        // awaitNextStarted gives back the intent the course page started, and that intent is
        // passed unchanged, so checkout receives exactly the course page's extras.
        val activity = isolation.start(PurchaseActivity::class.java, awaitNextStarted(detail))
        assertNotNull(viewWithText(activity.findViewById(R.id.container_purchase_layout_items), "한 주에 한 번, 30분씩 글로 상담해요"))
        // The user pays at once, without touching the energy field.
        activity.findViewById<View>(R.id.purchase_btn_purchase).performClick()
        val payment = awaitNextStarted(activity)
        assertEquals(PaymentsWebActivity::class.java.name, payment.component?.className)
        // The course code 30X4 given to createIntent arrives as T30X4 after the 텍스트 button. No
        // card is put in any intent in this test, yet billing-2001 is still expected.
        assertEquals("T30X4", payment.getStringExtra("payment"))
        assertEquals("billing-2001", payment.getStringExtra("billingId"))
    }

    @Test
    fun theCashReceiptChoicesShowOnlyWithBankTransfer() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "1001"
        val item = CounselingItem.createDefault().apply { type = "texttime"; paymentItem = "T30X1"; title = "텍스트테라피 1회"; originalPrice = 40000; discountPrice = 40000 }
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchaseActivity::class.java)
            .putExtra("PARTNERDATA", PartnerInfoData().apply { mId = "2001" }).putExtra("PURCHASEDATA", item)
        val activity = isolation.start(PurchaseActivity::class.java, intent)
        val receipt = activity.findViewById<View>(R.id.purchase_radio_personal)
        // The receipt choices start hidden; deposit shows them and card hides them again, so the
        // test checks both directions.
        assertFalse(receipt.isShown)
        touch(activity.findViewById(R.id.radio_deposit))
        assertTrue(receipt.isShown)
        touch(activity.findViewById(R.id.radio_card))
        assertFalse(receipt.isShown)
    }
}
