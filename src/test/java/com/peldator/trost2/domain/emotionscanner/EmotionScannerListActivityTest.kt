package com.peldator.trost2.domain.emotionscanner

import android.view.View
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

/** The scan list: with no scan running, failed or saved, a new story opens a blank writer. */
@RunWith(RobolectricTestRunner::class)
class EmotionScannerListActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.setUserId("dawn")
    }

    @Test
    fun aNewStoryOpensTheWriter() {
        val activity = isolation.start(EmotionScannerListActivity::class.java)

        activity.findViewById<View>(R.id.btn_write_new_story).performClick()
        val started = awaitNextStarted(activity)
        assertEquals(WriteWorriedStoryActivity::class.java.name, started.component?.className)
        assertEquals(null, started.extras)
    }
}
