package com.peldator.trost2.domain.view

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** A counselor's reviews, opened from their profile: the review page of that counselor loads under its title. */
@RunWith(RobolectricTestRunner::class)
class ProfileReviewWebActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theCounselorsReviewPageLoadsUnderItsTitle() {
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://service.example"
        AppDependencies.setting.userType = "normal"
        // The extras ProfileClientActivity.onMoveReview puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileReviewWebActivity::class.java)
            .putExtra("URL", "/mobile/partner/review/?partnerID=2001").putExtra("title", "한결 상담사 상담 후기")
            .putExtra("hasPartner", false)
        val activity = isolation.start(ProfileReviewWebActivity::class.java, intent)

        val loaded = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://service.example/mobile/partner/review/?partnerID=2001"))
        assertEquals("한결 상담사 상담 후기", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.divider_lower).visibility)
    }
}
