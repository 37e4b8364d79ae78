/*
 * The test signs in, starts SyveVoDetailActivity with URL and title extras, and checks that the
 * title view shows the title and that the WebView's last load begins with the URL. Unlike the
 * board and join screens, this one is given the uppercase URL key.
 */
package com.peldator.trost2.domain.mental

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

/** A community item's detail page opens under its title. */
@RunWith(RobolectricTestRunner::class)
class SyveVoDetailActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun opensThePageUnderItsTitle() {
        server.StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SyveVoDetailActivity::class.java)
            .putExtra("URL", "https://counsel.example/mental/post/1").putExtra("title", "지금 뜨는 이야기")
        val activity = isolation.start(SyveVoDetailActivity::class.java, intent)

        assertEquals("지금 뜨는 이야기", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // startsWith leaves room for anything the screen adds after the URL.
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl.startsWith("https://counsel.example/mental/post/1"))
    }
}
