package com.peldator.trost2.domain.emotionscanner

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.idleUntil

/** The scan list of the signed-in client: a finished scan opens its result; with no scan running, failed or saved, a new story opens a blank writer. */
@RunWith(RobolectricTestRunner::class)
class EmotionScannerListActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.setUserId("1001")
    }

    @Test
    fun aNewStoryOpensTheWriter() {
        val activity = isolation.start(EmotionScannerListActivity::class.java)

        activity.findViewById<View>(R.id.btn_write_new_story).performClick()
        val started = awaitNextStarted(activity)
        assertEquals(WriteWorriedStoryActivity::class.java.name, started.component?.className)
        assertEquals(null, started.extras)
    }

    @Test
    fun aFinishedScanOpensItsResult() {
        val activity = isolation.start(EmotionScannerListActivity::class.java)
        val scans = activity.findViewById<RecyclerView>(R.id.layout_rv)
        idleUntil { scans.findViewHolderForAdapterPosition(0) != null }
        val row = scans.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("분노", row.findViewById<TextView>(R.id.txt_emotion_name).text.toString())

        row.performClick()
        val result = awaitNextStarted(activity)
        assertEquals(EmotionScannerResultActivity::class.java.name, result.component?.className)
        assertEquals(7, result.getIntExtra("scanId", -1))
    }
}
