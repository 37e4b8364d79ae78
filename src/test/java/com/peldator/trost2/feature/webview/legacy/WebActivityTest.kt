/*
 * Starts WebActivity the way its extras are read: a title plus a service path under the URL key.
 * Server, sign-in and server host are all set before the start. It checks the title text and the
 * address the WebView loaded. It also checks that a back link finishes the screen, by calling the
 * WebView client's shouldOverrideUrlLoading directly instead of loading a page.
 */
package com.peldator.trost2.feature.webview.legacy

import android.content.Intent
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

/** The older web screen, as the support menu opens it: a service path opens on the service's host as an app page, under its title. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aServicePathOpensOnTheServicesHostUnderItsTitle() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://app.example"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("title", "자주 묻는 질문").putExtra("URL", "/mobile/faq/?type=android")
        val activity = isolation.start(WebActivity::class.java, intent)

        assertEquals("자주 묻는 질문", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("https://app.example/mobile/faq/?type=android&isApp=1", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun aBackLinkInThePageClosesTheScreen() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://app.example"
        // No title extra here, since only the URL matters for the back link.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("URL", "/mobile/faq/?type=android")
        val activity = isolation.start(WebActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webview)

        // This address differs from the loaded one only in type=previous. The return value isn't
        // checked, only that the activity is finishing.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/mobile/faq/?type=previous")
        assertTrue(activity.isFinishing)
    }
}
