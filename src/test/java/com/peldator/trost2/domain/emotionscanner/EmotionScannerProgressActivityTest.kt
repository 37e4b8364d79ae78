package com.peldator.trost2.domain.emotionscanner

import android.content.Intent
import android.view.View
import app.emotion2.ScanStatus
import com.peldator.trost2.R
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation

/** A failed scan, opened as the scan list opens it: the failure shows and editing the story reopens the writer on that scan. */
@RunWith(RobolectricTestRunner::class)
class EmotionScannerProgressActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aFailedScanReopensItsStory() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EmotionScannerProgressActivity::class.java)
            .putExtra("status", ScanStatus.FAILED.status).putExtra("scanId", 31).putExtra("worriedStory", "잠이 오지 않아요.")
        val activity = isolation.start(EmotionScannerProgressActivity::class.java, intent)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_failure).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_successed).visibility)

        activity.findViewById<View>(R.id.btn_edit_worried_story).performClick()
        val writer = shadowOf(activity).nextStartedActivity
        assertEquals(WriteWorriedStoryActivity::class.java.name, writer.component?.className)
        assertEquals(ScanStatus.FAILED.status, writer.getIntExtra("status", -1))
        assertEquals(31, writer.getIntExtra("scanId", -1))
    }
}
