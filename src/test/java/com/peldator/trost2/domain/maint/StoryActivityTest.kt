package com.peldator.trost2.domain.maint

import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedIn

/** Psychology stories: the list page opens, a story opens in the web screen, and a transfer link goes to the community. */
@RunWith(RobolectricTestRunner::class)
class StoryActivityTest {

    @Test
    fun storiesOpenInTheWebScreen() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://app.example"
        val controller = Robolectric.buildActivity(StoryActivity::class.java).setup()
        val activity = controller.get()
        val web = activity.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://app.example/mobile/contents/story/"))

        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/mobile/contents/story/12")
        val story = shadowOf(activity).nextStartedActivity
        assertEquals(ExtendedWebActivity::class.java.name, story.component?.className)
        assertEquals("https://app.example/mobile/contents/story/12", story.getStringExtra("url"))

        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/mobile/?type=transfer&location=syvevo")
        assertEquals("hctrost://syveVo", shadowOf(activity).nextStartedActivity.dataString)
        controller.pause().stop().destroy()
    }
}
