package com.peldator.trost2.feature.counseling.course

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.peldator.trost2.R
import com.peldator.trost2.feature.webview.legacy.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Isolation
import testsupport.SignedIn

/** An intensive course opened from a link: its page loads under its title, and the counselor's profile opens. */
@RunWith(RobolectricTestRunner::class)
class NTCourseCounselingActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theCoursePageLoadsAndTheCounselorsProfileOpens() {
        server.StandInServer.start()
        SignedIn.start()
        // What SchemeActivity's course link hands over.
        val intent = NTCourseCounselingActivity.createIntent(RuntimeEnvironment.getApplication(), "불안 다스리기 4주", "course-12", "2001", "X4", "1")
        val activity = isolation.start(NTCourseCounselingActivity::class.java, intent)
        ShadowLooper.idleMainLooper()
        assertEquals("불안 다스리기 4주", activity.findViewById<TextView>(R.id.title).text.toString())
        // Only the part of the URL that holds the course key is matched, using contains.
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl.contains("promo.service.example/course-12"))

        activity.findViewById<View>(R.id.button_partner_profile).performClick()
        ShadowLooper.idleMainLooper()

        // nextStartedActivity removes the intent it returns, so it can be read only once.
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, profile.component?.className)
        // The partner id 2001 passed to createIntent comes back as partnerID in the URL extra.
        assertEquals("https://service.example/mobile/partner/detail/?partnerID=2001", profile.getStringExtra("URL"))
    }
}
