package com.peldator.trost2.feature.counseling.chat.mediaviewer

import android.content.Intent
import android.os.Looper
import app.di.AppDependencies
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn

/** The chat's media viewer, opened on a photo of the room: it asks for the room's album. */
@RunWith(RobolectricTestRunner::class)
class MediaViewerActivityTest {

    @get:Rule val isolation = Isolation()

    private fun until(done: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    @Test
    fun theRoomsAlbumIsAskedFor() {
        StandInServer.start()
        SignedIn.start()
        with(AppDependencies.setting) {
            status = "client"; userId = "1001"; userName = "하늘"; partnerId = "partner-1"; partnerName = "이하나"; roomNum = "701"
        }
        // The extras the chat's image message puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaViewerActivity::class.java)
            .putExtra("mediaUrl", "701-b.jpg").putExtra("type", "IMAGE")
        val controller = Robolectric.buildActivity(MediaViewerActivity::class.java, intent).setup()

        // The room's album is asked for; the pager it fills is drawn on the old API's callback
        // thread, which under Robolectric is OkHttp's (Retrofit finds no Android platform), so
        // the pager and the download are left out here.
        until { StandInServer.store.posted("POST /upload/album/").any { it.get("counselingNo").asString == "701" } }
        assertEquals(false, controller.get().isFinishing)
        controller.pause().stop().destroy()
    }
}
