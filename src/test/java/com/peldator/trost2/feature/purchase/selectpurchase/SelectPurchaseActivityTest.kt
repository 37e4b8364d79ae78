/*
 * Opens product choice the way its deep link does, with a mode and a partner id in the extras, and
 * waits until the products have drawn. It then checks two exits from the screen: the guide
 * button's URL extra, and the checkout intent that carries the chosen item. Each started intent is
 * read as the screen hands it on.
 */
package com.peldator.trost2.feature.purchase.selectpurchase

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.counseling4.CounselingItem
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.purchase.purchase.PurchaseActivity
import org.junit.Assert.assertEquals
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

/** Choosing a counseling product, opened as its deep link opens it: the mode's guide opens by touch, and the chosen product goes on to checkout. */
@RunWith(RobolectricTestRunner::class)
class SelectPurchaseActivityTest {

    @get:Rule val isolation = Isolation()

    /**
     * Walks the tree depth first in child order. A matching view is returned alone, and its own
     * children are not searched. Index 1 is therefore the second choice button in layout order.
     */
    private fun View.choiceButtons(): List<View> = when {
        id == R.id.btn_choice_purchase -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).choiceButtons() }
        else -> emptyList()
    }

    @Test
    fun theChosenProductGoesToCheckout() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { userId = "1001"; roomNum = ""; suggestedRecommend = false }
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectPurchaseActivity::class.java)
            .putExtra("typeFromDeeplink", "texttime").putExtra("partnerID", "partner-1")
        val activity = isolation.start(SelectPurchaseActivity::class.java, intent)
        val content = activity.findViewById<View>(android.R.id.content)
        // The choice buttons appear only once loading is done, so the search is repeated until it
        // finds one.
        idleUntil { content.choiceButtons().isNotEmpty() }
        // 텍스트테라피, 어떤 점이 좋은가요? opens the mode's guide page.
        touch(activity.findViewById(R.id.good_point_btn))
        assertEquals("/mobile/guide/textTherapy/", awaitNextStarted(activity).getStringExtra("URL"))
        // The user taps the second product's card (T30X4), whose touch listener takes the choice.
        val card = content.choiceButtons()[1].parent.parent as View
        // A down event, then an up event, both at (1, 1) with time 0, so the card's touch listener
        // sees a whole tap; performClick would bypass that listener.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { card.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        var checkout: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { checkout = it } != null }
        assertEquals(PurchaseActivity::class.java.name, checkout!!.component?.className)
        // The chosen item travels as a serializable CounselingItem under PURCHASEDATA, and its
        // payment code must be the second product's.
        assertEquals("T30X4", (checkout!!.getSerializableExtra("PURCHASEDATA") as CounselingItem).paymentItem)
    }
}
