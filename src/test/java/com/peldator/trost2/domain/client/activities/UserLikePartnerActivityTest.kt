/*
 * Builds UserLikePartnerActivity by hand to look at the page loaded on creation before any resume
 * reloads it. It then resumes the activity and gives the WebViewClient a follow-page URL with a
 * partnerID. It expects ProfileClientActivity to be started with that id.
 */
package com.peldator.trost2.domain.client.activities

import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Isolation
import testsupport.SignedIn

/** The counselors the client follows: the follow page loads, and a counselor tapped there opens their profile. */
@RunWith(RobolectricTestRunner::class)
class UserLikePartnerActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theFollowPageLoadsAndACounselorOpensTheirProfile() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://service.example"
        // The page loads on creation; each resume then reloads it.
        val controller = Robolectric.buildActivity(UserLikePartnerActivity::class.java).create()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        val web = activity.findViewById<WebView>(R.id.webview)
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://service.example/mobile/partner/follow/"))
        // The rest of the lifecycle runs so that the link is handled by a resumed activity.
        controller.start().resume().visible()

        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
            "https://service.example/mobile/partner/follow/?type=transfer&location=findPartners&options=partnerID&partnerID=2001")

        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileClientActivity::class.java.name, profile.component?.className)
        assertEquals("2001", profile.getStringExtra("partnerID"))
        // The controller was built here, so the test itself ends its lifecycle.
        controller.pause().stop().destroy()
    }
}
