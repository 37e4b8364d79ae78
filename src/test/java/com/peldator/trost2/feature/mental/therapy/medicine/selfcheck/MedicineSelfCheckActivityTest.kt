/*
 * Starts MedicineSelfCheckActivity with a URL and a title and checks that it loads that URL. It
 * then hands the client the result link. The check must start MedicineSelfCheckResultActivity with
 * that link and finish itself, and the result screen must load the link.
 */
package com.peldator.trost2.feature.mental.therapy.medicine.selfcheck

import android.content.Intent
import android.webkit.WebView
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

/** The medicine self-check: the finished check's link opens the result page in place of the check. */
@RunWith(RobolectricTestRunner::class)
class MedicineSelfCheckActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun finishedCheckOpensItsResult() {
        server.StandInServer.start()
        SignedIn.start()
        // These are the URL and title extras the medicine finder passes on; the check loads URL.
        val intent = Intent(RuntimeEnvironment.getApplication(), MedicineSelfCheckActivity::class.java)
            .putExtra("URL", "https://app.example/test/medicine/").putExtra("title", "복약 자가점검")
        val activity = isolation.start(MedicineSelfCheckActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://app.example/test/medicine/"))

        // The score query stays in the link that is passed on, since the URL extra must equal it
        // exactly.
        val resultLink = "https://app.example/test/medicine/result/?score=12"
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, resultLink)

        val result = shadowOf(activity).nextStartedActivity
        assertEquals(MedicineSelfCheckResultActivity::class.java.name, result.component?.className)
        assertEquals(resultLink, result.getStringExtra("URL"))
        // Because the check finishes, going back from the result does not return to it.
        assertTrue(activity.isFinishing)
        val resultActivity = isolation.start(MedicineSelfCheckResultActivity::class.java, result)
        assertTrue(shadowOf(resultActivity.findViewById<WebView>(R.id.webview)).lastLoadedUrl.startsWith(resultLink))
    }
}
