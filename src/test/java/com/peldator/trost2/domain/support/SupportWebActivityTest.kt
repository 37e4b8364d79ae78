/*
 * Launches SupportWebActivity with URL, title and notNeedToken extras and checks the title bar and
 * the WebView's first load. It then passes a FAQ link to the WebViewClient and checks the new
 * SupportWebActivity that starts. The loaded URL gains a query with a title parameter after the
 * given path. The FAQ intent carries the link unchanged, together with its own title.
 */
package com.peldator.trost2.domain.support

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

/** Support pages: the page opens under its title, and its FAQ link opens the FAQ page in a new support screen. */
@RunWith(RobolectricTestRunner::class)
class SupportWebActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun opensThePageAndItsFaqLink() {
        server.StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SupportWebActivity::class.java)
            .putExtra("URL", "https://app.example/mobile/support/").putExtra("title", "고객센터").putExtra("notNeedToken", true)
        val activity = isolation.start(SupportWebActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webview)

        assertEquals("고객센터", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://app.example/mobile/support/?") && "title=" in loaded)
        // True from shouldOverrideUrlLoading means the WebView doesn't load the FAQ link itself,
        // and the new screen opens it instead.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/support/faq/"))
        val faq = shadowOf(activity).nextStartedActivity
        assertEquals(SupportWebActivity::class.java.name, faq.component?.className)
        assertEquals("자주 묻는 질문", faq.getStringExtra("title"))
        assertEquals("https://app.example/support/faq/", faq.getStringExtra("URL"))
    }
}
