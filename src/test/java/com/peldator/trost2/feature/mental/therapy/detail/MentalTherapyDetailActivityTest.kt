/*
 * Checks MentalTherapyDetailActivity's WebView routing by handing links straight to its
 * WebViewClient. The @Before step signs in and sets the server URL, and detailOf starts the screen
 * with a from value and id 7. reviewRoundTrip follows a review link into the review screen, which
 * the detail starts for a result. It finishes that screen with a result link, feeds the result
 * back to the detail, and returns the javascript: URL the detail then loads, which the two review
 * tests inspect. The last test checks the detail's own page, and that a link to another host opens
 * in a separate link screen.
 */
package com.peldator.trost2.feature.mental.therapy.detail

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalReviewActivity
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalWebviewLinkActivity
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** A hospital's or medicine's detail: its review is written in the review screen and handed back to the page; outside links open in their own screen. */
@RunWith(RobolectricTestRunner::class)
class MentalTherapyDetailActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://app.example"
    }

    private fun detailOf(from: String) = isolation.start(MentalTherapyDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MentalTherapyDetailActivity::class.java).putExtra("from", from).putExtra("id", "7"))

    /** Follows the review link of the detail page, finishes the review with its result link and hands the result back. */
    private fun reviewRoundTrip(from: String, reviewLink: String, review: Class<out Activity>, resultLink: String): String {
        val activity = detailOf(from)
        val web = activity.findViewById<WebView>(R.id.webview)
        // Calling the shadow's client directly plays the page's navigation without loading a real
        // page.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, reviewLink)
        val reviewIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(review.name, reviewIntent.component?.className)
        val reviewActivity = isolation.start(review, reviewIntent)
        val reviewWeb = reviewActivity.findViewById<WebView>(R.id.webview)
        // startsWith leaves room for anything the review screen appends to the link it loads.
        assertTrue(shadowOf(reviewWeb).lastLoadedUrl.startsWith(reviewLink))
        shadowOf(reviewWeb).webViewClient.shouldOverrideUrlLoading(reviewWeb, resultLink)
        val result = shadowOf(reviewActivity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Robolectric matches the result to the request that was started with reviewIntent, which
        // runs the detail's result handling.
        shadowOf(activity).receiveResult(reviewIntent, result.resultCode, result.resultIntent)
        val script = shadowOf(web).lastLoadedUrl
        return script
    }

    @Test
    fun hospitalReviewGoesBackToThePage() {
        // The query values come back inside the script; keywords=친절/깨끗함 is split at the slash into
        // a two-item array.
        val script = reviewRoundTrip("findHospitals", "https://app.example/service/offline/review/?id=7", MentalTherapyHospitalReviewActivity::class.java,
            "https://app.example/service/offline/review/done?point=4&impression=good&gender=female&type=clinic&payment=30000&keywords=친절/깨끗함&content=좋았어요")
        assertTrue(script, script.startsWith("javascript:createCenterReview({"))
        assertTrue(script, script.contains("keywords: [\"친절\",\"깨끗함\"]"))
        // The exact ending, a newline and eight spaces before }), pins the script's layout.
        assertTrue(script, script.endsWith("content: \"좋았어요\"\n        })"))
    }

    @Test
    fun medicineReviewGoesBackToThePage() {
        val script = reviewRoundTrip("findMedicines", "https://app.example/service/medicine/review/?id=7", MentalTherapyMedicineReviewActivity::class.java,
            "https://app.example/service/medicine/review/done?point=5&periodOfPills=3개월&keywords=졸림&recommendReason=효과&notRecommendReason=없음")
        assertTrue(script, script.startsWith("javascript:createMedicineReview({"))
        assertTrue(script, script.contains("periodOfPills: \"3개월\""))
    }

    @Test
    fun hospitalPageLoadsItsDetailAndOpensOutsideLinks() {
        val activity = detailOf("findHospitals")
        val web = activity.findViewById<WebView>(R.id.webview)
        // The id extra 7 ends up as the id query value of the detail page.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://app.example/service/offline/mobile/detail/?id=7"))

        // A host other than the server's is handed to its own screen instead of being loaded in
        // place.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://hospital-home.example/")

        val link = shadowOf(activity).nextStartedActivity
        assertEquals(MentalTherapyHospitalWebviewLinkActivity::class.java.name, link.component?.className)
        assertEquals("https://hospital-home.example/", link.getStringExtra("URL"))
        val linkActivity = isolation.start(MentalTherapyHospitalWebviewLinkActivity::class.java, link)
        assertTrue(shadowOf(linkActivity.findViewById<WebView>(R.id.webview)).lastLoadedUrl.startsWith("https://hospital-home.example/"))
    }
}
