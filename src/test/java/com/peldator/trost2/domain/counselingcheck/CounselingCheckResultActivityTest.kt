/*
 * Checks the counseling-check report screen under Robolectric. It starts the activity with the
 * extras a chat message's report button puts, then reads the WebView's last loaded URL. That URL
 * must be built from the server URL, the counseling number, the review ID and the client's user
 * ID. The page's back URL is then handed to the WebView client, and the activity is expected to
 * finish.
 */
package com.peldator.trost2.domain.counselingcheck

import android.content.Intent
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** The counseling-check report from a chat message: the room's report loads for the client, and the page's back link closes it. */
@RunWith(RobolectricTestRunner::class)
class CounselingCheckResultActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theReportLoadsAndThePagesBackLinkCloses() {
        server.StandInServer.start()
        SignedIn.start()
        // The settings are written before the activity starts because the loaded URL is checked
        // for this server URL and this client ID.
        AppDependencies.setting.serverUrl = "https://service.example"
        AppDependencies.setting.status = "client"
        AppDependencies.setting.userId = "1001"
        // The extras the chat message's report button puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), CounselingCheckResultActivity::class.java)
            .putExtra("reviewID", "55").putExtra("counselingNo", "701")
        val activity = isolation.start(CounselingCheckResultActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.web_view)
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://service.example/mobile/counselingCheck/report/?counselingNo=701&reviewID=55"))
        assertTrue(loaded, loaded.contains("clientID=1001"))

        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://service.example/mobile/counselingCheck/report/?type=previous")

        assertTrue(activity.isFinishing)
    }
}
