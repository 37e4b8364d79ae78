/*
 * Opens TrostClientDetailActivity for a given address through open, and compares the address its
 * WebView last loaded with the expected one. StandInServer and a signed-in session are started
 * before either call, because the community case expects a token in the loaded address.
 */
package com.peldator.trost2.feature.webview.detail

import android.webkit.WebView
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
import testsupport.idleUntil

/** The service's page screen: a page opens at once; a community page opens only after its community token. */
@RunWith(RobolectricTestRunner::class)
class TrostClientDetailActivityTest {

    @get:Rule val isolation = Isolation()

    private fun open(url: String): String? {
        // The flags and the null argument are the same for both addresses, so only the URL differs
        // between the two cases.
        val intent = TrostClientDetailActivity.getIntent(RuntimeEnvironment.getApplication(), url, null, true, true, false)
        val activity = isolation.start(TrostClientDetailActivity::class.java, intent)
        val webView = activity.findViewById<WebView>(R.id.wvMindKeyDetail)
        // lastLoadedUrl stays null until the WebView loads something, so this waits for a load
        // that comes after the activity starts.
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        val loaded = shadowOf(webView).lastLoadedUrl
        return loaded
    }

    @Test
    fun pagesOpenAndCommunityPagesOpenWithTheirToken() {
        server.StandInServer.start()
        SignedIn.start()

        assertEquals("https://home.counsel.example/mindkey/word/7", open("https://home.counsel.example/mindkey/word/7"))
        // The community address is not loaded as given: the expected value is a redirect-login
        // address carrying community-token-1001, with the original address URL-encoded as
        // redirectUri.
        assertEquals(
            "https://counsel.example/community/redirect-login?token=community-token-1001&redirectUri=https%3A%2F%2Fcounsel.example%2Fcommunity%2Fpost%2F3",
            open("https://counsel.example/community/post/3"),
        )
    }
}
