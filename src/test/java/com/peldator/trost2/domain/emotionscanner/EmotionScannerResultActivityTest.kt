package com.peldator.trost2.domain.emotionscanner

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn

/** A finished scan, opened as the scan list opens it: the user's review of the result reaches the server, and finding a counselor goes on with the scan. */
@RunWith(RobolectricTestRunner::class)
class EmotionScannerResultActivityTest {

    @get:Rule val isolation = Isolation()

    private fun <T> idleUntil(find: () -> T?): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** Opens scan 7 of the signed-in client and shows it once it has loaded. */
    private fun withResult(use: (EmotionScannerResultActivity) -> Unit) {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { setUserId("dawn"); status = "client"; newApiUrl = "https://api.app.example" }
        val intent = Intent(RuntimeEnvironment.getApplication(), EmotionScannerResultActivity::class.java)
            .putExtra("scanId", 7).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Shown once the scan has loaded: under Robolectric the old API answers on OkHttp's
        // thread, and the views of a shown window refuse any thread but the main one.
        val controller = Robolectric.buildActivity(EmotionScannerResultActivity::class.java, intent).create().start().resume()
        try {
            val emotion = controller.get().findViewById<TextView>(R.id.txt_representative_emotion)
            idleUntil { emotion.text.toString().takeIf { it == "분노" } }
            assertEquals("분노", emotion.text.toString())
            controller.visible()
            use(controller.get())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aReviewOfTheResultIsSent() = withResult { activity ->
        activity.findViewById<View>(R.id.radio_btn_analysis_4).performClick()
        activity.findViewById<View>(R.id.radio_btn_guide_5).performClick()
        activity.findViewById<EditText>(R.id.edit_scanner_review).setText("도움이 됐어요")
        activity.findViewById<View>(R.id.btn_analysis_review).performClick()

        val review = idleUntil { StandInServer.store.posted("POST /service/EmotionScanner/dawn/7/review").lastOrNull() }!!
        assertEquals(4, review.get("analyticsRate").asInt)
        assertEquals(5, review.get("guideContentRate").asInt)
        assertEquals("도움이 됐어요", review.get("opinion").asString)
    }

    @Test
    fun findingACounselorGoesOnWithTheScan() = withResult { activity ->
        activity.findViewById<View>(R.id.btn_find_partner_result).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EmotionPartnerConnectActivity::class.java.name, next.component?.className)
        assertEquals(7, next.getIntExtra("scanId", -1))
    }
}
