/*
 * Opens search with the extras the home tab's search button puts, checks the URL the web view
 * loads, then feeds it a result link. A result link is expected to finish the screen with
 * RESULT_OK and with the link's query values as extras.
 */
package com.peldator.trost2.feature.search

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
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

/** The search page opened from the home tab: it loads for its service, and a chosen result comes back as the screen's result. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theSearchPageLoadsAndAChosenResultIsReturned() {
        server.StandInServer.start()
        SignedIn.start()
        // The loaded URL must begin with this server URL, so the assertion below depends on this
        // setting.
        AppDependencies.setting.serverUrl = "https://service.example"
        // The extras ServiceWebFragment's search button puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("service", "trostCuration").putExtra("title", "검색")
        val activity = isolation.start(SearchActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webview_search)
        val loaded = shadowOf(web).lastLoadedUrl
        // The loaded URL is passed as the failure message, so a mismatch prints what was actually
        // loaded.
        assertTrue(loaded, loaded.startsWith("https://service.example/mobile/common/search?service=trostCuration"))

        // The name arrives percent-encoded in the query, and the assertions below expect it
        // decoded in the result extra.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://service.example/mobile/common/search/result?name=%EB%A7%88%EC%9D%8C%EC%88%B2&id=3")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("마음숲", shadowOf(activity).resultIntent.getStringExtra("name"))
        assertEquals("3", shadowOf(activity).resultIntent.getStringExtra("id"))
    }
}
