package com.peldator.trost2.domain.voice

import android.app.Notification
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.scene.voicetime.view.NTFaceTimeActivity
import com.peldator.trost2.newtrost.scene.voicetime.view.NTVoiceTimeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation

/** Voice and video counseling: their screens open from the chat room, and a call in progress keeps a notification that leads back. */
@RunWith(RobolectricTestRunner::class)
class VoiceCounsellingServiceTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aCallInProgressShowsANotificationThatLeadsBack() {
        TrostApplication.getSettingManager().status = "client"
        val controller = Robolectric.buildService(VoiceCounsellingService::class.java).create()
        val shown = shadowOf(controller.get()).lastForegroundNotification

        assertEquals("전화상담 진행 중", shown.extras.getString(Notification.EXTRA_TITLE))
        val back = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SchemeActivity::class.java.name, back.component?.className)
        assertEquals("voiceCall", back.getStringExtra("from"))
        controller.destroy()
    }

    @Test
    fun theVoiceAndVideoScreensOpen() {
        // NTVoiceTimeActivity.createIntent and NTFaceTimeActivity.createIntent name only the screen.
        listOf(NTVoiceTimeActivity::class.java, NTFaceTimeActivity::class.java).forEach { screen ->
            val activity = isolation.start(screen)
            assertTrue(!activity.isFinishing)
        }
    }
}
