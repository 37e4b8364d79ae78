/*
 * Each test starts MallWebActivity with a start URL and a title, then hands the activity's own
 * front-page URL constant to the WebView client and checks what the WebView loaded last. When the
 * start URL carries a callback_url query value, that value becomes the next load; when it has
 * none, nothing new is loaded and the last URL is still the start URL. No server is started, only
 * sign-in, so these checks rest on the screen's URL handling alone.
 */
package com.peldator.trost2.domain.mall

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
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

/** The mall page: it opens the shop's sign-in, and once the shop lands on its front page it goes on to the page asked for. */
@RunWith(RobolectricTestRunner::class)
class MallWebActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theShopsFrontPageGoesOnToThePageAskedFor() {
        SignedIn.start()
        // The callback_url value is a whole URL left unencoded inside the query, and the screen
        // must read it back intact.
        val start = "https://shop.example/Api/login/?callback_url=https://shop.example/goods/7"
        val intent = Intent(RuntimeEnvironment.getApplication(), MallWebActivity::class.java)
            .putExtra("URL", start).putExtra("title", "마음 쇼핑")
        val activity = isolation.start(MallWebActivity::class.java, intent)
        assertEquals("마음 쇼핑", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(start))

        // The constant is taken from MallWebActivity itself, so the test follows it if it changes.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, MallWebActivity.URL_CAFE24)
        // The trailing ? expects the screen to add its own query to the page asked for; the
        // query's contents are not checked.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://shop.example/goods/7?"))
    }

    @Test
    fun withNoPageAskedForTheShopsFrontPageStays() {
        SignedIn.start()
        val start = "https://shop.example/Api/login/"
        val intent = Intent(RuntimeEnvironment.getApplication(), MallWebActivity::class.java)
            .putExtra("URL", start).putExtra("title", "마음 쇼핑")
        val activity = isolation.start(MallWebActivity::class.java, intent)
        val webView = activity.findViewById<WebView>(R.id.webview)

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, MallWebActivity.URL_CAFE24)
        // The last load still starting with the start URL shows the front page caused no new load.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(start))
    }
}
