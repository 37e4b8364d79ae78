/*
 * Starts UserStartGuideActivity with a query in the extraPrams extra, checks the guide URL it
 * loads under serverUrl, then hands its WebViewClient a guide link and checks the title the screen
 * takes.
 */
package com.peldator.trost2.domain.client.activities

import android.content.Intent
import android.webkit.WebView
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
import testsupport.Isolation
import testsupport.SignedIn

/** The usage guide: opens the guide page of the server, and a guide link's title becomes the screen's title. */
@RunWith(RobolectricTestRunner::class)
class UserStartGuideActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun opensTheGuideAndTakesALinksTitle() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://app.example"
        val intent = Intent(RuntimeEnvironment.getApplication(), UserStartGuideActivity::class.java).putExtra("extraPrams", "?tab=chat")
        val activity = isolation.start(UserStartGuideActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webView)

        assertEquals("https://app.example/mobile/guide/?tab=chat", shadowOf(web).lastLoadedUrl)
        // The link's title query parameter becomes txt_title; here it is given unencoded.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/mobile/guide/voice?title=음성상담")
        assertEquals("음성상담", activity.findViewById<TextView>(R.id.txt_title).text.toString())
    }
}
