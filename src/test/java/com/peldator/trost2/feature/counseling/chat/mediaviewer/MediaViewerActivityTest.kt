package com.peldator.trost2.feature.counseling.chat.mediaviewer

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.peldator.trost2.R
import app.di.AppDependencies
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
import testsupport.idleUntil
import testsupport.touch

/**
 * The chat's media viewer, opened on a photo of the room: the storage permissions still missing are asked for, the
 * room's album is paged, opened at that photo, with its header and footer over it, and one receiver, gone with the
 * screen, hears the downloads end.
 */
@RunWith(RobolectricTestRunner::class)
class MediaViewerActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theRoomsAlbumOpensAtThePhoto() {
        StandInServer.start()
        SignedIn.start()
        with(AppDependencies.setting) {
            status = "client"; userId = "1001"; userName = "하늘"; partnerId = "partner-1"; partnerName = "이하나"; roomNum = "701"
        }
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
}
