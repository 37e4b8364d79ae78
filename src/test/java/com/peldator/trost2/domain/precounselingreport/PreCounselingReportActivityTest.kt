/*
 * Drives the three report activities with Robolectric, each given a url extra, with serverUrl and
 * accessToken set before every test. Each WebView must load the given URL followed by
 * &accessToken=access-1001&, so the token comes after the page's own query and more parameters
 * follow it. Links are checked by calling the WebViewClient's shouldOverrideUrlLoading and reading
 * the intent recorded on the activity shadow. The list must open the result, the result must open
 * the history and a counselor's profile, and the result's list button must open the list again.
 */
package com.peldator.trost2.domain.precounselingreport

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/**
 * The pre-counseling report pages: each opens its page signed in with the user's tokens, and the
 * page's links go from the list to a report's result, and from the result to its history and to
 * a counselor's profile.
 */
@RunWith(RobolectricTestRunner::class)
class PreCounselingReportActivityTest {

    @get:Rule val isolation = Isolation()

    /**
     * Runs before each test, so every screen reads the same host and token when it builds its URL.
     */
    @Before
    fun signIn() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://app.example"
        AppDependencies.setting.accessToken = "access-1001"
    }

    /** Opens the screen, checks the page it loads, lets the page open [link] and gives the screen it starts. */
    private fun follow(screen: Class<out Activity>, url: String, link: String): Intent {
        // Only create() runs before lastLoadedUrl is read, so the page must be loaded during
        // onCreate.
        val controller = Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url)).create()
        val webView = controller.get().findViewById<WebView>(R.id.webview)
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("$url&accessToken=access-1001&"))
        // The rest of the lifecycle runs before the link is followed, so the activity is resumed
        // and visible when it starts the next screen.
        controller.start().resume().visible()

        // The client must return true, which means it handles the link itself instead of letting
        // the WebView load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        val next = shadowOf(controller.get()).nextStartedActivity
        // The controller is taken through pause, stop and destroy so the activity does not stay
        // alive after follow returns.
        controller.pause().stop().destroy()
        return next
    }

    @Test
    fun listOpensAReportsResultWithTheClient() {
        val result = follow(PreCounselingReportActivity::class.java,
            "https://app.example/mobile/preCounselingReport/list/?clientID=1001", "https://app.example/mobile/preCounselingReport/?id=3")

        assertEquals(PreCounselingReportResultActivity::class.java.name, result.component?.className)
        // Worked case: the list page carries clientID=1001 and the link ?id=3 does not, yet the
        // started URL is ?id=3&clientID=1001, so the list adds its clientID to the link.
        assertEquals("https://app.example/mobile/preCounselingReport/?id=3&clientID=1001", result.getStringExtra("url"))
    }

    @Test
    fun resultOpensItsHistory() {
        val history = follow(PreCounselingReportResultActivity::class.java,
            "https://app.example/mobile/preCounselingReport/?id=3", "https://app.example/mobile/preCounselingReport/detail?id=3")

        assertEquals(PreCounselingReportHistoryActivity::class.java.name, history.component?.className)
        // Here the link passes unchanged into the history screen's url extra.
        assertEquals("https://app.example/mobile/preCounselingReport/detail?id=3", history.getStringExtra("url"))
    }

    @Test
    fun historyOpensItsPageAndCloses() {
        val url = "https://app.example/mobile/preCounselingReport/detail?id=3"
        val intent = Intent(RuntimeEnvironment.getApplication(), PreCounselingReportHistoryActivity::class.java).putExtra("url", url)
        val controller = Robolectric.buildActivity(PreCounselingReportHistoryActivity::class.java, intent).create()
        val loaded = shadowOf(controller.get().findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("$url&accessToken=access-1001&"))
        controller.start().resume().visible()

        // btn_close must end the history screen, and isFinishing is read right after the click.
        controller.get().findViewById<android.view.View>(R.id.btn_close).performClick()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun resultOpensACounselorsProfileAndTheList() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreCounselingReportResultActivity::class.java)
            .putExtra("url", "https://app.example/mobile/preCounselingReport/?id=3&clientID=1001")
        val activity = isolation.start(PreCounselingReportResultActivity::class.java, intent)
        val webView = activity.findViewById<WebView>(R.id.webview)

        // The partner ID p7 is taken from the link's partnerID parameter and passed as its own
        // extra.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://app.example/mobile/partner/profile/?partnerID=p7")
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileClientActivity::class.java.name, profile.component?.className)
        assertEquals("p7", profile.getStringExtra("partnerID"))

        activity.findViewById<android.view.View>(R.id.btn_list).performClick()
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(PreCounselingReportActivity::class.java.name, list.component?.className)
        // The list address keeps the host and clientID=1001 of the result URL the screen was
        // opened with.
        assertEquals("https://app.example/mobile/preCounselingReport/list/?clientID=1001", list.getStringExtra("url"))
    }
}
