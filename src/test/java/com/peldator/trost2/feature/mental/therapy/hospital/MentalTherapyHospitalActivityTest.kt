/*
 * Opens MentalTherapyHospitalActivity with location granted and the server URL set, then hands
 * links to its WebViewClient to check where each one goes. A detail link starts the detail screen.
 * The search and keyword links start screens for a result, and the test drives each of them with a
 * result link of its own. It then returns that result to the finder, whose page must receive the
 * choice as one searchCenterByOption script.
 */
package com.peldator.trost2.feature.mental.therapy.hospital

import android.Manifest
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivity
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity
import com.peldator.trost2.feature.search.SearchActivity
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

/** The hospital finder: with location allowed it opens the finder page, a hospital's link opens its detail, and an address or keywords chosen on their screens reach the page as a whole script. */
@RunWith(RobolectricTestRunner::class)
class MentalTherapyHospitalActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun finderOpensAHospitalsDetail() {
        val (activity, web) = openFinder()

        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://app.example/service/offline/mobile"))
        val link = "https://app.example/service/offline/mobile/detail/?id=7&title=마음숲의원"
        // true means the client took the link over instead of letting the page load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))

        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(MentalTherapyDetailActivity::class.java.name, detail.component?.className)
        assertEquals(link, detail.getStringExtra("URL"))
        // The title extra comes from the link's title query value, while URL keeps the whole link.
        assertEquals("마음숲의원", detail.getStringExtra("title"))
    }

    private fun openFinder(): Pair<MentalTherapyHospitalActivity, WebView> {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://app.example"
        // Granted before the activity starts, matching the case in which location is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = isolation.start(MentalTherapyHospitalActivity::class.java)
        return activity to activity.findViewById(R.id.webview)
    }

    @Test
    fun anAddressChosenInTheSearchReachesThePageWhole() {
        val (finder, web) = openFinder()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/service/offline/mobile/search/")
        val started = shadowOf(finder).nextStartedActivityForResult
        // The search request is tagged with service centerLocation; the keyword filter below gets
        // mentalHospital instead.
        assertEquals("centerLocation", started.intent.getStringExtra("service"))
        val search = isolation.start(SearchActivity::class.java, started.intent)
        val searchWeb = search.findViewById<WebView>(R.id.webview_search)
        shadowOf(searchWeb).webViewClient.shouldOverrideUrlLoading(searchWeb, "https://app.example/mobile/common/search/result?mapX=127.0276&mapY=37.4979&content=강남역")

        // Passes the search screen's own result code and intent back as the finder's activity
        // result.
        shadowOf(finder).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        // Whitespace is stripped so that only the content counts: mapX and mapY stay bare numbers,
        // for example mapX:127.0276, while content is quoted.
        assertEquals("javascript:searchCenterByOption({address:{mapX:127.0276,mapY:37.4979,content:\"강남역\"}})", shadowOf(web).lastLoadedUrl.replace(Regex("\\s"), ""))
    }

    @Test
    fun keywordsChosenInTheFilterReachThePageWhole() {
        val (finder, web) = openFinder()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/service/offline/mobile/keyword/")
        val started = shadowOf(finder).nextStartedActivityForResult
        assertEquals("mentalHospital", started.intent.getStringExtra("service"))
        val filter = isolation.start(ClientWebKeywordFilterActivity::class.java, started.intent)
        val filterWeb = filter.findViewById<WebView>(R.id.webview_keywords)
        shadowOf(filterWeb).webViewClient.shouldOverrideUrlLoading(filterWeb, "https://app.example/mobile/common/keyword/done?keywords=불면/공황")

        shadowOf(finder).receiveResult(started.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)

        // keywords=불면/공황 is split at the slash into a two-item quoted array.
        assertEquals("javascript:searchCenterByOption({keywords:[\"불면\",\"공황\"]})", shadowOf(web).lastLoadedUrl.replace(Regex("\\s"), ""))
    }
}
