/*
 * Tests how AppWebViewClient and TrostWebViewClient route URLs. Custom-scheme links open the
 * browser, dial, close the screen or go to the scheme screen, and plain web pages load in place.
 * WebViewBridge.closeWebView finishes an ordinary activity but not one marked KeepOpenActivity.
 * Each URL goes through handleUrl, and any intent it starts is read from the hosting activity's
 * shadow.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import app.navigation2.TransitionAnimation
import app.screen.SkipNavigationRoute
import app.tab.KeepOpenActivity
import com.peldator.trost2.shared.feature.base.extended.WebViewBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation

/** What a web page's links and bridge calls do to the screen that shows it. */
@RunWith(RobolectricTestRunner::class)
class WebLinkHandlingTest {

    @get:Rule val isolation = Isolation()

    /**
     * Implements the KeepOpenActivity marker, so closeWebView must leave this activity running.
     */
    class MainScreen : Activity(), KeepOpenActivity

    /**
     * setup() drives the activity through create, start and resume, so it can start other
     * activities and finish.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The WebView uses the activity as its context, which is why intents started from link
     * handling show up on that activity's shadow.
     */
    private val webView = WebView(activity)

    @Test
    fun appLinksOpenTheBrowserOrCloseTheScreen() {
        val client = AppWebViewClient()

        // The openbrowser value is percent-encoded. The client decodes it before starting
        // ACTION_VIEW, so the intent carries the plain https URL.
        assertTrue(client.handleUrl(webView, "hctrost://web?openbrowser=https%3A%2F%2Fshop.example%2Fitem"))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://shop.example/item", browser.dataString)

        // With no page history to go back to, webBack closes the screen.
        assertTrue(client.handleUrl(webView, "hctrost://web?applink=webBack"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pagesLoadInTheWebViewAndPhoneLinksDial() {
        val client = AppWebViewClient()

        // Returning false hands an ordinary https page back to the WebView to load itself.
        assertFalse(client.handleUrl(webView, "https://service.example/home"))
        assertTrue(client.handleUrl(webView, "tel:0212345678"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun schemeLinksGoToTheSchemeScreenAndCommunityCanClose() {
        val routed = mutableListOf<Intent>()
        var closed = false
        // Each callback only records what happened, so the test can see which route a URL took.
        val client = TrostWebViewClient(
            isClearHistory = { false },
            schemeNavigator = object : SkipNavigationRoute {
                // Applies the link builder to an empty Intent and keeps the result, which exposes
                // the data and extras the client set.
                override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation) {
                    routed += Intent().pageLink()
                }
            },
            reloadCommunity = {},
            closeCommunity = { closed = true },
        )

        assertTrue(client.handleUrl(webView, "hctrost://myCoupon"))
        assertEquals("hctrost://myCoupon", routed.single().dataString)
        assertTrue(routed.single().getBooleanExtra(SkipNavigationRoute.EXTRA_SKIP_DEFAULT_NAVIGATION, false))

        // The moneple scheme's close link goes to the closeCommunity callback, not to the
        // activity.
        assertTrue(client.handleUrl(webView, "moneple://close"))
        assertTrue(closed)
    }

    @Test
    fun closeWebViewLeavesTheMainScreensOpen() {
        val main = isolation.start(MainScreen::class.java)

        WebViewBridge(main).closeWebView()
        WebViewBridge(activity).closeWebView()

        assertFalse(main.isFinishing)
        assertTrue(activity.isFinishing)
    }
}
