/*
 * Drives three web screens of counselor search with serverUrl set to a fixed address. For the
 * keyword and filter pickers, the test hands the page's WebViewClient a navigation that a page
 * would make when the user finishes, then checks the result code, the result extras, and for the
 * keyword picker that the activity is finishing. For the level guide, it only checks that the
 * relative url extra is loaded under serverUrl.
 */
package com.peldator.trost2.domain.choicepartner

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import app.di.AppDependencies
import com.google.gson.JsonParser
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** The web pickers of counselor search: keywords and filters chosen on the page come back to the caller, and the level guide loads. */
@RunWith(RobolectricTestRunner::class)
class ClientWebFilterActivitiesTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        server.StandInServer.start()
        SignedIn.start()
        // A fixed serverUrl lets the loaded URLs be checked by their prefix.
        AppDependencies.setting.serverUrl = "https://service.example"
    }

    /**
     * Calls the WebViewClient's shouldOverrideUrlLoading directly, as the WebView would for a
     * navigation; nothing is loaded, and the returned value is not checked.
     */
    private fun open(web: WebView, url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)

    @Test
    fun theKeywordsChosenOnThePageAreReturned() {
        // The extras SyveVoBoardActivity puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), ClientWebKeywordFilterActivity::class.java)
            .putExtra("service", "syvevoPoll").putExtra("title", "키워드로 찾기")
        val activity = isolation.start(ClientWebKeywordFilterActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webview_keywords)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://service.example/mobile/common/keyword/?service=syvevoPoll"))

        // The keywords arrive URL-encoded: "sleep%2Cwork" comes back decoded as "sleep,work", and
        // category comes back as the string "2".
        open(web, "https://service.example/mobile/common/keyword/done?keywords=sleep%2Cwork&category=2")

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("sleep,work", shadowOf(activity).resultIntent.getStringExtra("keywords"))
        assertEquals("2", shadowOf(activity).resultIntent.getStringExtra("category"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFilterChosenOnThePageIsReturned() {
        val activity = isolation.start(ClientWebSearchFilterActivity::class.java)
        val web = activity.findViewById<WebView>(R.id.webview_search)
        // Only the presence of the clientID parameter is checked, not its value.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/mobile/partner/search/filter/?clientID="))

        // A navigation to the search page itself counts as the choice; its query parameters are
        // returned as one JSON object in the "filter" extra, with every value as a string.
        open(web, "https://service.example/mobile/partner/search/?gender=F&level=2")

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val filter = JsonParser.parseString(shadowOf(activity).resultIntent.getStringExtra("filter")).asJsonObject
        assertEquals("F", filter.get("gender").asString)
        assertEquals("2", filter.get("level").asString)
    }

    @Test
    fun theLevelGuideLoadsSignedIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ClientWebPartnerLevelActivity::class.java)
            .putExtra("url", "/mobile/partner/search/filter/levelInfo")
        val activity = isolation.start(ClientWebPartnerLevelActivity::class.java, intent)
        val loaded = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl

        // The relative url extra is put after serverUrl; the loaded URL is the failure message.
        assertTrue(loaded, loaded.startsWith("https://service.example/mobile/partner/search/filter/levelInfo"))
    }
}
