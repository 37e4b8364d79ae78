/*
 * Every test goes through withResult, which starts the server and sign-in, writes the shared
 * AppDependencies settings, opens the result screen for scan 7 and waits for the loaded emotion
 * before handing over the activity. The user id 1001 and scan id 7 set there appear again in the
 * review path that the server records, so the three must change together. The review test reads
 * back what reached StandInServer's store, the counselor test reads the next started intent, and
 * the layout test measures the words view against its parent.
 */
package com.peldator.trost2.domain.emotionscanner

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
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

/** A finished scan, opened as the scan list opens it: the user's review of the result reaches the server, and finding a counselor goes on with the scan. The representative words stand on a circle as wide as the screen. */
@RunWith(RobolectricTestRunner::class)
class EmotionScannerResultActivityTest {

    @get:Rule val isolation = Isolation()

    /** Opens scan 7 of the signed-in client and shows it once it has loaded. */
    private fun withResult(use: (EmotionScannerResultActivity) -> Unit) {
        // Order matters: server and sign-in first, then the settings, and only then the activity,
        // because the review path posted later carries the userId written here.
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { setUserId("1001"); status = "client"; newApiUrl = "https://api.app.example" }
        // CLEAR_TOP with SINGLE_TOP is part of the setup: the screen must load its scan from an
        // intent built this way.
        val intent = Intent(RuntimeEnvironment.getApplication(), EmotionScannerResultActivity::class.java)
            .putExtra("scanId", 7).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val activity = isolation.start(EmotionScannerResultActivity::class.java, intent)
        val emotion = activity.findViewById<TextView>(R.id.txt_representative_emotion)
        // The emotion text takes its loaded value only after the result arrives, so waiting on it
        // keeps each test body from running against an empty screen.
        idleUntil { emotion.text.toString() == "분노" }
        use(activity)
    }

    @Test
    fun aReviewOfTheResultIsSent() = withResult { activity ->
        activity.findViewById<View>(R.id.radio_btn_analysis_4).performClick()
        activity.findViewById<View>(R.id.radio_btn_guide_5).performClick()
        activity.findViewById<EditText>(R.id.edit_scanner_review).setText("도움이 됐어요")
        // The rates 4 and 5 asserted below come from the radio ids clicked above; the id suffix is
        // expected to be the number sent.
        activity.findViewById<View>(R.id.btn_analysis_review).performClick()

        // posted is a lambda so each call reads the store again; the path carries user 1001 and
        // scan 7 from withResult.
        val posted = { StandInServer.store.posted("POST /service/EmotionScanner/1001/7/review") }
        idleUntil { posted().isNotEmpty() }
        // last() takes the most recent post, so an earlier review posted to the same path in this
        // run is not the one checked.
        val review = posted().last()
        assertEquals(4, review.get("analyticsRate").asInt)
        assertEquals(5, review.get("guideContentRate").asInt)
        assertEquals("도움이 됐어요", review.get("opinion").asString)
    }

    @Test
    fun findingACounselorGoesOnWithTheScan() = withResult { activity ->
        activity.findViewById<View>(R.id.btn_find_partner_result).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EmotionPartnerConnectActivity::class.java.name, next.component?.className)
        // Scan id 7 is passed on, so the counselor step continues this same scan.
        assertEquals(7, next.getIntExtra("scanId", -1))
    }

    @Test
    fun theRepresentativeWordsTakeASquareAsWideAsTheScreen() = withResult { activity ->
        val words = activity.findViewById<View>(R.id.circular_representative_words)
        // isLayoutRequested turns false once a layout pass has run; widths read before then could
        // still be zero.
        idleUntil { !words.isLayoutRequested }
        // The width is compared with the parent's width, not the screen's, so the parent must span
        // the screen for the square to be as wide as the screen.
        assertEquals((words.parent as View).width, words.width)
        assertEquals(words.width, words.height)
    }
}
