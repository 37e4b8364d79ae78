/*
 * SyveVoBoardActivity is opened on a board URL, and its WebView client is then fed two URLs by
 * hand. A poll URL must start SyveVoJoinActivity with that URL; a keyword URL must start
 * ClientWebKeywordFilterActivity for a result, passing on its keywords value. The test then
 * delivers a result through the shadow and expects the screen to answer by loading a javascript:
 * URL into the same WebView, so the round trip runs from page to filter screen and back into the
 * page's script.
 */
package com.peldator.trost2.domain.mental

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.peldator.trost2.R
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivity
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

/** The community board: a poll opens its join page, and keywords chosen in the filter search the board. */
@RunWith(RobolectricTestRunner::class)
class SyveVoBoardActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun pollOpensItsJoinPageAndChosenKeywordsSearch() {
        server.StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SyveVoBoardActivity::class.java).putExtra("url", "https://counsel.example/mental/board")
        val activity = isolation.start(SyveVoBoardActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://counsel.example/mental/board"))

        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://counsel.example/service/syvevo/poll/?id=5")
        val join = shadowOf(activity).nextStartedActivity
        assertEquals(SyveVoJoinActivity::class.java.name, join.component?.className)
        assertEquals("https://counsel.example/service/syvevo/poll/?id=5", join.getStringExtra("url"))

        // The keywords value, dot-separated, and the category are both query values of this URL.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://counsel.example/common/keyword/?keywords=수면.불면&category=마음")
        // nextStartedActivityForResult keeps the request code with the intent, which receiveResult
        // needs to route the result back.
        val filter = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ClientWebKeywordFilterActivity::class.java.name, filter.intent.component?.className)
        assertEquals("수면.불면", filter.intent.getStringExtra("keywords"))
        // The result joins keywords with a slash, unlike the dot in the URL, and adds one keyword;
        // the screen must pass these on to the page.
        shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK, Intent().putExtra("keywords", "수면.불면/스트레스").putExtra("category", "마음"))
        val search = shadowOf(web).lastLoadedUrl
        // Only the function name and the presence of the added keyword and the category are
        // checked, not argument order or quoting.
        assertTrue(search, search.startsWith("javascript:searchPollByOption(") && "스트레스" in search && "마음" in search)
    }
}
