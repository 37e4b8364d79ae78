package com.peldator.trost2.feature.counseling.chat.mediaviewer

import android.Manifest
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.peldator.trost2.R
import app.di.AppDependencies
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.idleUntil
import testsupport.touch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The chat's media viewer, opened on a photo of the room: the storage permissions still missing are asked for, the
 * room's album is paged, opened at that photo, with its header and footer over it, and one receiver, gone with the
 * screen, hears the downloads end. A video plays from the cache only once it is cached whole.
 */
@RunWith(RobolectricTestRunner::class)
class MediaViewerActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theRoomsAlbumOpensAtThePhoto() {
        signInToRoom701()
        // The extras the chat's image message puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaViewerActivity::class.java)
            .putExtra("mediaUrl", "701-b.jpg").putExtra("type", "IMAGE")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(MediaViewerActivity::class.java, intent).setup()
        val activity = screen.get()
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        idleUntil { StandInServer.store.posted("POST /upload/album/").any { it.get("counselingNo").asString == "701" } }
        // The album keeps the server's order: the client's photo 701-b.jpg is the second of two.
        val position = activity.findViewById<TextView>(R.id.txt_media_header_position)
        idleUntil { position.text.toString() == "2/2" }
        assertEquals("하늘", activity.findViewById<TextView>(R.id.txt_media_header_name).text.toString())
        assertEquals("2026-12-14 10:05", activity.findViewById<TextView>(R.id.txt_media_header_time).text.toString())
        // The header and the footer lie over the photo's page, which takes the screen.
        val pager = activity.findViewById<ViewPager>(R.id.media_viewpager)
        val page = pager.getChildAt(0).findViewById<View>(R.id.image_media_viewer)
        assertEquals(pager.rootView.height, pager.height)
        assertTrue(page.height > 0 && position.isShown && position.bottom in 1 until pager.height)
        assertEquals(pager.bottom, activity.findViewById<View>(R.id.media_viewer_footer).bottom)
        // The footer's download, touched, starts the photo's download.
        touch(activity.findViewById(R.id.img_media_viewer_download))
        assertEquals("다운로드를 시작합니다.\n상태바에서 확인해주세요.", ShadowToast.getTextOfLatestToast())
        touch(activity.findViewById(R.id.img_media_viewer_download))
        val receivers = { shadowOf(app).registeredReceivers.count { it.broadcastReceiver is MediaViewerActivity.DownloadCompleteReceiver } }
        assertEquals(1, receivers())
        screen.pause().stop().destroy()
        assertEquals(0, receivers())
    }

    @Test
    fun aVideoPlaysFromTheCacheOnlyOnceItIsCachedWhole() {
        signInToRoom701()
        val route = "POST /upload/album/"
        val held = StandInServer.store.answer("", route)!!.body
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).format(Date())
        StandInServer.store.put(route, JsonParser.parseString(
            """{"media": [{"sender": "client", "time": "$time", "type": "VIDEO", "fileSrc": "701-v.mp4"}]}"""))
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), MediaViewerActivity::class.java)
                .putExtra("mediaUrl", "701-v.mp4").putExtra("type", "VIDEO")
            val activity = isolation.start(MediaViewerActivity::class.java, intent)
            val play = activity.findViewById<View>(R.id.img_media_viewer_video)
            idleUntil { play.isShown }
            // The stand-in holds no such video, so its caching fails: the next play streams it again.
            val remote = "https://old-api.example/assets/userUpload/video/701-v.mp4"
            // The caching that a play starts has ended once the serial executor runs what comes after it.
            fun awaitCaching() = AtomicBoolean().let { ended ->
                AsyncTask.SERIAL_EXECUTOR.execute { ended.set(true) }
                idleUntil { ended.get() }
            }
            touch(play)
            assertEquals(remote, awaitNextStarted(activity).dataString)
            awaitCaching()
            touch(play)
            assertEquals(remote, awaitNextStarted(activity).dataString)
            awaitCaching()

            // A whole cached copy goes to the player as a content address that it may read.
            File(MediaViewerActivity.DownloadTask(activity, "701-v.mp4").getCacheDir(activity), "701-v.mp4").writeText("video")
            touch(play)
            val local = awaitNextStarted(activity)
            assertEquals("content", local.data!!.scheme)
            assertTrue(local.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
            assertEquals("video", activity.contentResolver.openInputStream(local.data!!)!!.reader().readText())
        } finally {
            StandInServer.store.put(route, held)
        }
    }

    /** The seeded client, signed in on the stand-in server, in room 701 with its counselor. */
    private fun signInToRoom701() {
        StandInServer.start()
        SignedIn.start()
        with(AppDependencies.setting) {
            status = "client"; userId = "1001"; userName = "하늘"; partnerId = "partner-1"; partnerName = "이하나"; roomNum = "701"
        }
    }
}
