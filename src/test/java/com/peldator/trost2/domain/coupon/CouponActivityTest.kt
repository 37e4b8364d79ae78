package com.peldator.trost2.domain.coupon

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** The coupon box screen: a code typed and registered lands in the user's coupon box and in its list. */
@RunWith(RobolectricTestRunner::class)
class CouponActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { roomNum = "3001"; userId = "1001" }
    }

    @Test
    fun aTypedCodeIsRegisteredIntoTheCouponBox() {
        val box = StandInServer.store.answer("", "GET /user/coupon/")!!.body.deepCopy()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), CouponActivity::class.java)
                .putExtra("type", CouponType.CHAT)
            val activity = isolation.start(CouponActivity::class.java, intent)

            activity.findViewById<EditText>(R.id.coupon_edt_code).setText("SPRING-20")
            val register = activity.findViewById<Button>(R.id.coupon_btn_sign_personal)
            assertTrue(register.isEnabled)
            register.performClick()

            val coupons = { synchronized(StandInServer.store) { StandInServer.store.answer("", "GET /user/coupon/")!!.body.asJsonObject
                .getAsJsonObject("data").getAsJsonArray("coupons").map { it.asJsonObject.get("couponID").asString } } }
            idleUntil { "SPRING-20" in coupons() }
            assertTrue(coupons().toString(), "SPRING-20" in coupons())
            // The screen answers with the server's message (waited for, so it can't reach the next test).
            idleUntil { ShadowToast.getLatestToast() != null }
            assertTrue("the server's message is shown", ShadowToast.getLatestToast() != null)
            // The box is listed again from the start: the new coupon joins the one shown, once.
            val list = activity.findViewById<RecyclerView>(R.id.coupon_list)
            idleUntil { list.adapter!!.itemCount != 1 }
            assertEquals(2, list.adapter!!.itemCount)
        } finally {
            StandInServer.store.put("GET /user/coupon/", box)
        }
    }
}
