/*
 * Checks SchemeActivity's routing of link URIs. Each case opens the activity with an ACTION_VIEW
 * intent and reads the next started activity from its shadow. With no status set, a link starts
 * SplashActivity and is kept in SchemeActivity.SCHEME_URL. With a status, links open their
 * screens, and hospital and medicine links carry their id and reviewID into the detail screen. Web
 * links start a screen only for the app's own hosts.
 */
package com.peldator.trost2.domain.deeplink

import android.content.Intent
import android.net.Uri
import app.di.AppDependencies
import com.peldator.trost2.domain.corp.CorporationAuthActivity
import com.peldator.trost2.domain.intro.activities.SplashActivity
import com.peldator.trost2.domain.mypage.UserInformationActivity
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalActivity
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivity
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** A link or push target opens its screen; a signed-out user goes through the start screen first. */
@RunWith(RobolectricTestRunner::class)
class SchemeActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        server.StandInServer.start()
        SignedIn.start()
    }

    /**
     * Each call starts a fresh SchemeActivity, so every link is checked against its own activity
     * and its own queue of started activities.
     */
    private fun open(link: String) =
        isolation.start(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun signedOutLinkGoesToTheStartScreenAndIsKept() {
        // No status is written here, unlike the signed-in cases, and the link still goes to the
        // start screen.
        val started = shadowOf(open("hctrost://myInfo")).nextStartedActivity

        assertEquals(SplashActivity::class.java.name, started.component?.className)
        assertEquals("hctrost://myInfo", SchemeActivity.SCHEME_URL)
    }

    @Test
    fun signedInLinksOpenTheirScreens() {
        // A status in the settings is what separates these cases from the signed-out one.
        AppDependencies.setting.status = "partner"

        assertEquals(UserInformationActivity::class.java.name, shadowOf(open("hctrost://myInfo")).nextStartedActivity.component?.className)
        assertEquals(CorporationAuthActivity::class.java.name, shadowOf(open("hctrost://authCorp")).nextStartedActivity.component?.className)
        val support = shadowOf(open("hctrost://support")).nextStartedActivity
        assertEquals(ExtendedWebActivity::class.java.name, support.component?.className)
        // The support link resolves to a fixed portal address in the "url" extra; it is not taken
        // from the link.
        assertEquals("https://portal.example/mobile/support/", support.getStringExtra("url"))
    }

    @Test
    fun hospitalAndMedicineLinksWithAnIdOpenThatDetail() {
        AppDependencies.setting.userId = "1001"
        // The client main is up, as when a signed-in client follows a link.
        NTClientMainActivity.activeClientMain = true
        // activeClientMain is static, so finally clears it even when an assertion fails, and it
        // cannot leak into other tests.
        try {
            val hospitals = shadowOf(open("hctrost://findHospitals?id=31")).nextStartedActivity
            assertEquals(MentalTherapyHospitalActivity::class.java.name, hospitals.component?.className)
            // The hospital screen is started with the exact intent the link produced, so the id
            // travels from the link's query through both screens. With no reviewID in the link,
            // that extra is null.
            val hospital = shadowOf(isolation.start(MentalTherapyHospitalActivity::class.java, hospitals)).nextStartedActivity
            assertEquals(listOf(MentalTherapyDetailActivity::class.java.name, "findHospitals", "31", null),
                listOf(hospital.component?.className, hospital.getStringExtra("from"), hospital.getStringExtra("id"), hospital.getStringExtra("reviewID")))

            val medicines = shadowOf(open("hctrost://findMedicines?id=5&reviewID=9")).nextStartedActivity
            assertEquals(MentalTherapyMedicineActivity::class.java.name, medicines.component?.className)
            val medicine = shadowOf(isolation.start(MentalTherapyMedicineActivity::class.java, medicines)).nextStartedActivity
            assertEquals(listOf(MentalTherapyDetailActivity::class.java.name, "findMedicines", "5", "9"),
                listOf(medicine.component?.className, medicine.getStringExtra("from"), medicine.getStringExtra("id"), medicine.getStringExtra("reviewID")))
        } finally {
            NTClientMainActivity.activeClientMain = false
        }
    }

    @Test
    fun aLinksWebPageOpensOnlyOnTheAppsOwnHosts() {
        AppDependencies.setting.status = "partner"

        // The self-care link starts WebActivity with the "URL" extra, while the webview and
        // openweb forms put the address under "url".
        val selfcare = shadowOf(open("hctrost://selfcareWebview?url=https://selfcare.example/solutions/mindful")).nextStartedActivity
        assertEquals(listOf(WebActivity::class.java.name, "https://selfcare.example/solutions/mindful"),
            listOf(selfcare.component?.className, selfcare.getStringExtra("URL")))
        assertEquals("https://shop.example/cart/", shadowOf(open("hctrost://webview?url=https://shop.example/cart/")).nextStartedActivity.getStringExtra("url"))
        // An outside host starts nothing at all, not a fallback screen, and the same holds for
        // each of the selfcareWebview, webview, openweb and trostWebview forms.
        assertNull(shadowOf(open("hctrost://selfcareWebview?url=https://outside.example/page")).nextStartedActivity)
        assertNull(shadowOf(open("hctrost://webview?url=https://outside.example/page")).nextStartedActivity)
        assertEquals("https://shop.example/cart/", shadowOf(open("hctrost://link?openweb=https://shop.example/cart/")).nextStartedActivity.getStringExtra("url"))
        assertNull(shadowOf(open("hctrost://link?openweb=https://outside.example/page")).nextStartedActivity)
        assertNull(shadowOf(open("hctrost://link?trostWebview=https://outside.example/page")).nextStartedActivity)
    }
}
