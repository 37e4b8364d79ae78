/*
 * Opens the partner search page in the extended web screen and calls the page's bridge to open the
 * filter sheet. It then plays the filter page's navigation through the sheet's WebViewClient. The
 * sheet's load URL is built from the server URL, the path and the access token. The navigated
 * URL's query goes back to the page as a JavaScript call.
 */
package com.peldator.trost2.shared.feature.base.extended

import android.content.Intent
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Isolation
import testsupport.SignedIn

/** A web screen's page opens the filter page in a bottom sheet; the filter chosen there goes back to the page and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetWebFragmentTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theChosenFilterGoesBackToThePageAndTheSheetCloses() {
        server.StandInServer.start()
        SignedIn.start()
        // These two settings become the prefix and the accessToken query of the sheet's loaded URL
        // checked below.
        AppDependencies.setting.serverUrl = "https://app.example"
        AppDependencies.setting.accessToken = "access-1001"
        val intent = Intent(RuntimeEnvironment.getApplication(), ExtendedWebActivity::class.java).putExtra("url", "/mobile/partner/search/")
        val activity = isolation.start(ExtendedWebActivity::class.java, intent)
        val page = activity.findViewById<WebView>(R.id.webview)
        (shadowOf(page).getJavascriptInterface("TROST_BRIDGE") as WebViewBridge)
            .openBottomSheetWebView("""{"url": "/mobile/partner/search/filter/", "title": "필터"}""")
        // Runs the fragment transaction the bridge posted, so the sheet can be found by its tag.
        ShadowLooper.idleMainLooper()

        val sheet = activity.supportFragmentManager.findFragmentByTag("ExtendedBottomSheetWebFragment") as BottomSheetWebFragment
        val filter = sheet.requireView().findViewById<WebView>(R.id.webview)
        val loaded = shadowOf(filter).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://app.example/mobile/partner/search/filter/?accessToken=access-1001"))

        // Calling the client directly stands for the filter page navigating; gender=F and price=3
        // become the JSON object below, with string values.
        shadowOf(filter).webViewClient.shouldOverrideUrlLoading(filter, "https://app.example/mobile/partner/search/filter?gender=F&price=3")
        ShadowLooper.idleMainLooper()
        assertEquals("""javascript:console.log(searchPartnersByOption({"gender":"F","price":"3"}))""", shadowOf(page).lastLoadedUrl)
        // The sheet may still be leaving or may already be gone, so either state passes.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }
}
