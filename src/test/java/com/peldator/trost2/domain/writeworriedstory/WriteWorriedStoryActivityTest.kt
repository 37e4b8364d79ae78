package com.peldator.trost2.domain.writeworriedstory

import android.view.View
import android.widget.EditText
import app.di.AppDependencies
import app.emotion2.ScanStatus
import com.peldator.trost2.R
import com.peldator.trost2.domain.emotionscanner.EmotionScannerProgressActivity
import app.scan.ScanItem
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted

/** Writing a worry to scan, opened as the scan list opens a new story: the story is saved, submitted and the scan starts. */
@RunWith(RobolectricTestRunner::class)
class WriteWorriedStoryActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aLongEnoughStoryIsSubmittedAndTheScanStarts() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { userId = "1001"; newApiUrl = "https://api.app.example" }
        // No draft kept from before: the story is new.
        Realm.getDefaultInstance().apply { beginTransaction(); where(ScanItem::class.java).findAll().deleteAllFromRealm(); commitTransaction() }
        val activity = isolation.start(WriteWorriedStoryActivity::class.java)
        val story = "요즘 잠을 잘 못 자고 일에 집중이 되지 않아요. ".repeat(12)
        activity.findViewById<EditText>(R.id.edit_story).setText(story)
        activity.findViewById<View>(R.id.btn_scan_start).performClick()

        val scan = awaitNextStarted(activity)
        assertEquals(EmotionScannerProgressActivity::class.java.name, scan.component?.className)
        assertEquals(ScanStatus.SCANNING.status, scan.getIntExtra("status", -1))
        assertEquals(story, StandInServer.store.posted("POST /service/EmotionScanner/1001").last().get("worryMessage").asString)
        assertEquals(1, StandInServer.store.posted("POST /service/EmotionScanner/1001/31").size)
    }
}
