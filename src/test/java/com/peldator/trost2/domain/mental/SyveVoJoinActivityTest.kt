/*
 * SyveVoJoinActivity is started on a poll URL, and after its first load the test gives its WebView
 * client a result URL marked as joined. The screen must start SyveVoPostActivity with that exact
 * URL and finish itself, so the post replaces the join page rather than sitting on top of it.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.webkit.WebView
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

/** Joining a poll: the poll page opens, and once joined its result opens as a post in place of the poll. */
@RunWith(RobolectricTestRunner::class)
class SyveVoJoinActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun joinedPollOpensItsResultPost() {
        server.StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SyveVoJoinActivity::class.java).putExtra("url", "https://counsel.example/service/syvevo/poll/?id=5")
        val activity = isolation.start(SyveVoJoinActivity::class.java, intent)
        val web = activity.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://counsel.example/service/syvevo/poll/?id=5"))

        // isJoined=1 in the query is what marks the poll as joined here.
        val result = "https://counsel.example/service/syvevo/poll/result/?id=5&isJoined=1"
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, result)

        val post = shadowOf(activity).nextStartedActivity
        assertEquals(SyveVoPostActivity::class.java.name, post.component?.className)
        assertEquals(result, post.getStringExtra("url"))
        // The join screen finishing means Back from the post does not return to the poll.
        assertTrue(activity.isFinishing)
    }
}
