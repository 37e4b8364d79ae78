package com.peldator.trost2.domain.coupon

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.AppDependencies
import com.google.gson.JsonParser
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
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
import testsupport.idleUntil

/** The coupon box's "where can I use it" sheet: choosing a solution there opens its self-care page. */
@RunWith(RobolectricTestRunner::class)
class CouponBottomSheetTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aUsableSolutionOpensItsPage() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { roomNum = "3001"; userId = "1001" }
        val route = "GET /user/coupon/"
        // This is a deep copy, so the put-back in finally restores the answer as it was, even
        // though a changed copy replaces it in between.
        val box = StandInServer.store.answer("", route)!!.body.deepCopy()
        try {
            val usable = box.deepCopy().apply {
                asJsonObject.getAsJsonObject("data").getAsJsonArray("coupons")[0].asJsonObject.add("availableSolutions",
                    JsonParser.parseString("""[{"type": "solution", "title": "마음 챙김", "actionType": "webview", "actionData": {"url": "mindful"}}]"""))
            }
            StandInServer.store.put(route, usable)
            val intent = Intent(RuntimeEnvironment.getApplication(), CouponActivity::class.java)
                .putExtra("type", CouponType.CHAT)
            val activity = isolation.start(CouponActivity::class.java, intent)

            idleUntil { activity.findViewById<View>(R.id.tv_usable_goods)?.visibility == View.VISIBLE }
            activity.findViewById<View>(R.id.tv_usable_goods).performClick()
            var sheet: CouponBottomSheet? = null
            // The sheet is found by its tag and captured while it is polled. The wait ends only
            // once its list has laid out a first row, because neither the fragment nor its
            // RecyclerView exists right after the click.
            idleUntil { (activity.supportFragmentManager.findFragmentByTag("CouponUsableBottomSheetFragment") as CouponBottomSheet?)
                ?.also { sheet = it }?.view?.findViewById<RecyclerView>(R.id.recyclerview)?.getChildAt(0) != null }
            sheet!!.requireView().findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()

            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(SchemeActivity::class.java.name, opened.component?.className)
            assertEquals("exampleapp://selfcareWebview?url=https://selfcare.example/solutions/mindful", opened.dataString)
        } finally {
            StandInServer.store.put(route, box)
        }
    }
}
