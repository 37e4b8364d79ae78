/*
 * After sign-in, and with serverUrl set in the shared settings, the test starts StoryActivity and
 * checks that its WebView loaded a URL under that server. It then passes two URLs to the WebView's
 * client by hand: one with type and location query values that must become a deep link to
 * SchemeActivity, and a plain story URL that must open in ExtendedWebActivity. Both share the same
 * path prefix, so in these cases only the query separates the two branches.
 */
package com.peldator.trost2.domain.maint

import android.content.Intent
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity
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

/** The stories page (opened by the contentsStory link): its page loads, and its links open their screens. */
@RunWith(RobolectricTestRunner::class)
class StoryActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theStoriesLoadAndTheirLinksOpenTheNoticesOrAWebPage() {
        server.StandInServer.start()
        SignedIn.start()
        // The page URL is built from serverUrl, so it must be set before the activity starts.
        AppDependencies.setting.serverUrl = "https://service.example"
        val app = RuntimeEnvironment.getApplication()
        val activity = isolation.start(StoryActivity::class.java, Intent(app, StoryActivity::class.java))
        val webView = activity.findViewById<WebView>(R.id.webview)
        val loaded = shadowOf(webView).lastLoadedUrl
        // The loaded URL is passed as the assertion message, so a failure shows what was actually
        // loaded.
        assertTrue(loaded, loaded.startsWith("https://service.example/mobile/contents/story/"))

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://service.example/mobile/contents/story/?type=transfer&location=notice")
        val notices = shadowOf(activity).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, notices.component?.className)
        // The notice list is reached through a custom-scheme URI in the intent's data, not through
        // an extra.
        assertEquals("hctrost://notificationList", notices.dataString)

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://service.example/mobile/contents/story/12")
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ExtendedWebActivity::class.java.name, page.component?.className)
        // The story URL goes over unchanged in the lowercase url extra, unlike the URL key read by
        // the other web screens in these tests.
        assertEquals("https://service.example/mobile/contents/story/12", page.getStringExtra("url"))
    }
}
