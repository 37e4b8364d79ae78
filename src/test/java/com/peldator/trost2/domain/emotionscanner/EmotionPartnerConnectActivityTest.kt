package com.peldator.trost2.domain.emotionscanner

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.idleUntil

/** The counselors recommended for a scan, opened as the scan result opens it: a chosen one's profile opens. */
@RunWith(RobolectricTestRunner::class)
class EmotionPartnerConnectActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aRecommendedCounselorsProfileOpens() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { setUserId("1001"); status = "client"; newApiUrl = "https://api.app.example" }
        val intent = Intent(RuntimeEnvironment.getApplication(), EmotionPartnerConnectActivity::class.java).putExtra("scanId", 7)
        val activity = isolation.start(EmotionPartnerConnectActivity::class.java, intent)
        val cards = activity.findViewById<LinearLayout>(R.id.container_partner_connections)
        idleUntil { cards.childCount > 0 }
        assertEquals("한결 상담사", cards.getChildAt(0).findViewById<TextView>(R.id.txt_partner_name).text.toString())

        cards.getChildAt(0).findViewById<View>(R.id.btn_show_partner).performClick()
        val profile = awaitNextStarted(activity)
        assertEquals(ProfileClientActivity::class.java.name, profile.component?.className)
        assertEquals("2001", profile.getStringExtra("partnerID"))
        assertEquals("partnerConnectivity", profile.getStringExtra("setting"))
    }
}
