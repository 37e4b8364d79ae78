/*
 * Each test builds the extras the scan list would put on an intent, starts
 * EmotionScannerProgressActivity through the Isolation rule, and then reads either view visibility
 * or the intent the screen launched next. The status extra carries the Int held by ScanStatus, so
 * the choice between the failure layout and the in-progress screen is driven by that value alone.
 * Launches are read back from Robolectric's shadow of the activity, whose nextStartedActivity
 * takes the next recorded intent; no other screen actually runs.
 */
package com.peldator.trost2.domain.emotionscanner

import android.content.Intent
import android.view.View
import app.emotion2.ScanStatus
import com.peldator.trost2.R
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation

/** A scan opened as the scan list opens it: a failed one shows the failure and editing the story reopens the writer on that scan; the home button of one in progress goes home. */
@RunWith(RobolectricTestRunner::class)
class EmotionScannerProgressActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aFailedScanReopensItsStory() {
        // scanId 31 is the value the writer must receive back; the story text is put on the intent
        // but never asserted.
        val intent = Intent(RuntimeEnvironment.getApplication(), EmotionScannerProgressActivity::class.java)
            .putExtra("status", ScanStatus.FAILED.status).putExtra("scanId", 31).putExtra("worriedStory", "잠이 오지 않아요.")
        val activity = isolation.start(EmotionScannerProgressActivity::class.java, intent)
        // Both layouts are checked, so a screen that shows both or neither fails the test.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_failure).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_successed).visibility)

        activity.findViewById<View>(R.id.btn_edit_worried_story).performClick()
        val writer = shadowOf(activity).nextStartedActivity
        assertEquals(WriteWorriedStoryActivity::class.java.name, writer.component?.className)
        // Using -1 as the default makes a missing extra fail the check instead of matching some
        // other value.
        assertEquals(ScanStatus.FAILED.status, writer.getIntExtra("status", -1))
        assertEquals(31, writer.getIntExtra("scanId", -1))
    }

    @Test
    fun theHomeButtonOfAScanInProgressGoesHome() {
        // No worriedStory extra here: the home path needs only status and scanId.
        val intent = Intent(RuntimeEnvironment.getApplication(), EmotionScannerProgressActivity::class.java)
            .putExtra("status", ScanStatus.SCANNING.status).putExtra("scanId", 31)
        val activity = isolation.start(EmotionScannerProgressActivity::class.java, intent)

        activity.findViewById<View>(R.id.btn_home).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(NTClientMainActivity::class.java.name, home.component?.className)
        // The home button must pass moveTab with the value "home" to the client main screen.
        assertEquals("home", home.getStringExtra("moveTab"))
    }
}
