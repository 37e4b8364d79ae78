package com.peldator.trost2.feature.purchase.purchasenote

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.di.AppDependencies
import app.purchase.NotePurchaseItemEditBinding
import app.purchase.NotePurchaseItemPurchaseBinding
import app.purchase.NotePurchaseItemSelectorBinding
import com.peldator.trost2.R
import com.peldator.trost2.feature.counseling.my.ClientCounselingActivity
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity
import counseling4.CounselingData
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch
import testsupport.viewWithText

/** The letter request, opened as the counseling-referral link opens it, its rows in a column: the counselor is picked from the client's rooms as My counseling loaded them, the request goes to the server, and the chosen method's payment page opens for it. */
@RunWith(RobolectricTestRunner::class)
class NotePurchaseActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theRequestForACounselorOfMyRoomsGoesOutAndItsPaymentPageOpens() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { userId = "1001"; userName = "마음이" }
        // My counseling rooms (hctrost://myCounseling) load the client's rooms; the request names room 701's counselor.
        val rooms = isolation.start(ClientCounselingActivity::class.java, ClientCounselingActivity.getIntent(RuntimeEnvironment.getApplication(), ""))
        idleUntil { viewWithText(rooms.findViewById(android.R.id.content), "이하나") != null }
        try {
            val activity = isolation.start(NotePurchaseActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NotePurchaseActivity::class.java))
            val method = DataBindingUtil.getBinding<NotePurchaseItemPurchaseBinding>(activity.findViewById(R.id.container_purchase_method))!!
            idleUntil { method.titleCardName.text == "마음카드 1234" }
            // The form's rows stand in a column, one under another.
            val rows = (activity.findViewById<View>(R.id.container_nickname).parent as ViewGroup).children.toList()
            assertTrue(rows.zipWithNext().all { (above, below) -> below.top >= above.bottom })
            fun choose(selector: Int) {
                DataBindingUtil.getBinding<NotePurchaseItemSelectorBinding>(activity.findViewById(selector))!!.value.performClick()
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
            }
            choose(R.id.container_counselor)
            DataBindingUtil.getBinding<NotePurchaseItemEditBinding>(activity.findViewById(R.id.container_email))!!.value.setText("me@mail.example")
            choose(R.id.container_purpose)
            // The user scrolls to each row below and touches it where it lies, plain card payment instead of the registered card.
            touch(viewWithText(activity.findViewById(R.id.container_agree), "이용약관")!!)
            touch(method.radioCard)
            touch(activity.findViewById(R.id.btn_purchase))

            var payment: Intent? = null
            idleUntil { shadowOf(activity).nextStartedActivity?.also { payment = it } != null }
            val request = StandInServer.store.posted("POST /letter/request/")
            assertEquals(listOf("partner-1", "company", "me@mail.example"),
                listOf("partnerID", "requesterReason", "requesterEmail").map { request.last().get(it).asString })
            assertEquals(PaymentsWebActivity::class.java.name, payment!!.component?.className)
            assertEquals(request.size.toString(), payment!!.getStringExtra("letterId"))
            assertEquals("Card", payment!!.getStringExtra("paymethod"))
            assertEquals("701", payment!!.getStringExtra("no_log"))
        } finally {
            Realm.getDefaultInstance().delete(CounselingData::class.java)
        }
    }
}
