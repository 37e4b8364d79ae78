/*
 * Exercises card management against StandInServer's response store. Each test first saves the
 * current GET /payment/ answer and may replace it. It then drives CreditCardSettingActivity and
 * puts the saved answer back in finally, so later tests see the original card list. The first test
 * empties the list to reach the register state, then restores the held cards before reporting
 * RESULT_OK, so the refreshed list shows them. The second test keeps the held list and checks the
 * delete request's payload. idleUntil waits on view state because the screen changes only after
 * the server answers.
 */
package com.peldator.trost2.domain.purchase

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CreditCardItemBinding
import com.google.gson.JsonParser
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** Managing payment cards: a user with no card registers one, and the list shows it on return. */
@RunWith(RobolectricTestRunner::class)
class CreditCardSettingActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aRegisteredCardShowsInTheList() {
        StandInServer.start()
        SignedIn.start()
        app.di.AppDependencies.setting.userId = "1001"
        // deepCopy keeps the saved body apart from later changes to the store's entry, so it can
        // be put back unchanged.
        val held = StandInServer.store.answer("", "GET /payment/")!!.body.deepCopy()
        // An empty data array makes the screen show the register button and hide the list.
        StandInServer.store.put("GET /payment/", JsonParser.parseString("""{"result":true,"status":200,"message":"","data":[]}"""))
        val activity = isolation.start(CreditCardSettingActivity::class.java)
        try {
            val register = activity.findViewById<View>(R.id.btn_register_card)
            val cards = activity.findViewById<View>(R.id.rv_cards)
            // Both conditions are awaited together, so a screen still between states isn't
            // mistaken for the empty one.
            idleUntil { register.visibility == View.VISIBLE && cards.visibility == View.GONE }
            assertEquals(View.VISIBLE, register.visibility)

            register.performClick()
            val page = shadowOf(activity).nextStartedActivityForResult
            assertEquals(RegisterCreditCardActivity::class.java.name, page.intent.component!!.className)
            // Only this path and query are checked, not the host in front of them.
            assertTrue(page.intent.getStringExtra("URL")!!.contains("/service/payments/mobile/?paymentTypeItem=&couponId=&couponReferer=more"))

            // The registration page registered the card on the server and reports success.
            StandInServer.store.put("GET /payment/", held)
            // The held answer is restored before the result is delivered, because the list shown
            // after RESULT_OK has to come from it rather than from the empty array.
            shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, null)
            idleUntil { cards.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, cards.visibility)
        } finally {
            // This runs even when an assertion fails, so the shared store never keeps the empty
            // list.
            StandInServer.store.put("GET /payment/", held)
        }
    }

    @Test
    fun theHeldCardIsListedAndTappingItDeletesIt() {
        StandInServer.start()
        SignedIn.start()
        app.di.AppDependencies.setting.userId = "1001"
        val held = StandInServer.store.answer("", "GET /payment/")!!.body.deepCopy()
        val activity = isolation.start(CreditCardSettingActivity::class.java)
        try {
            val cards = activity.findViewById<RecyclerView>(R.id.rv_cards)
            // One child means the held answer lists exactly one card.
            idleUntil { cards.childCount == 1 }
            val row = DataBindingUtil.getBinding<CreditCardItemBinding>(cards.getChildAt(0))!!
            assertEquals("마음카드 1234", row.title.text.toString())

            row.btnDelete.performClick()
            idleUntil { activity.findViewById<View>(R.id.btn_register_card).visibility == View.VISIBLE }
            // The delete is sent as a POST carrying the card's billingID, and last() reads the
            // newest post, so earlier posts in the store don't affect the check.
            assertEquals("billing-2001", StandInServer.store.posted("POST /payment/").last().get("billingID").asString)
        } finally {
            StandInServer.store.put("GET /payment/", held)
        }
    }
}
