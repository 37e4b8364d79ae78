/*
 * Starts PartnerWebSubActivity as a partner with serverUrl and accessToken set, passing a relative
 * URL extra. The WebView must load serverUrl plus that path with accessToken added to the query.
 * The test then hands a reservation link to the WebViewClient's shouldOverrideUrlLoading directly,
 * which must start ChatRoomActivity with action reserve and finish the activity.
 */
package com.peldator.trost2.domain.partner

import android.content.Intent
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity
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

/** The counselor's web page opened from the chat room: it loads with the session, and its booking link returns to the room. */
@RunWith(RobolectricTestRunner::class)
class PartnerWebSubActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun thePageLoadsSignedInAndItsBookingLinkGoesBackToTheRoom() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.status = "partner"
        AppDependencies.setting.serverUrl = "https://service.example"
        AppDependencies.setting.accessToken = "access-2001"
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerWebSubActivity::class.java)
            .putExtra("URL", "/mobile/partner/counseling/history/?counselingNo=701")
        val activity = isolation.start(PartnerWebSubActivity::class.java, intent)
        // Idling lets any load posted during start run before lastLoadedUrl is read.
        ShadowLooper.idleMainLooper()
        val web = activity.findViewById<WebView>(R.id.webview)
        val loaded = shadowOf(web).lastLoadedUrl
        // Worked case: the path ending ?counselingNo=701 with token access-2001 becomes
        // ?counselingNo=701&accessToken=access-2001, joined with an ampersand because the path
        // already has a query.
        assertTrue(loaded, loaded.startsWith("https://service.example/mobile/partner/counseling/history/?counselingNo=701&accessToken=access-2001"))

        // No page renders here, so the link is fed to the client by hand, as if the page had
        // navigated to it.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://service.example/app/?action=reservation")

        val back = shadowOf(activity).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, back.component?.className)
        assertEquals("reserve", back.getStringExtra("action"))
        assertTrue(activity.isFinishing)
    }
}
