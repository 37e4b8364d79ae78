package com.peldator.trost2.feature.counseling.category.ui

import android.view.View
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.viewWithText

/** The intake form opened from my counseling rooms: the saved answers load, and saving sends them back. */
@RunWith(RobolectricTestRunner::class)
class CategoryNewActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theFinishedFormOpensOnItsAnswersAndIsSaved() {
        StandInServer.start()
        SignedIn.start()
        val intent = CategoryNewActivity.getSaveOnlyIntent(RuntimeEnvironment.getApplication())
        val activity = isolation.start(CategoryNewActivity::class.java, intent)
        idleUntil { activity.findViewById<View>(R.id.btn_save)?.isShown == true }

        activity.findViewById<View>(R.id.btn_save).performClick()

        idleUntil { activity.isFinishing }
        val saved = StandInServer.store.posted("POST /user/preReport/").last()
        assertEquals("F", saved.get("gender").asString)
        assertEquals("2", saved.get("job").asString)
        assertEquals("01012345678", saved.get("phone").asString)
        assertEquals(true, saved.get("isFinished").asBoolean)
        assertFalse(saved.has("counselingNo"))
    }

    @Test
    fun aChoiceIsSavedAsItsPositionAmongTheChoices() {
        StandInServer.start()
        SignedIn.start()
        val intent = CategoryNewActivity.getSaveOnlyIntent(RuntimeEnvironment.getApplication())
        val activity = isolation.start(CategoryNewActivity::class.java, intent)
        idleUntil { activity.findViewById<View>(R.id.btn_save)?.isShown == true }
        // The user picks the religion's second choice.
        viewWithText(activity.findViewById(android.R.id.content), "기독교")!!.performClick()
        // And the education's third, which the saved answers read as a university graduate.
        viewWithText(activity.findViewById(android.R.id.content), "대학교 졸업")!!.performClick()

        activity.findViewById<View>(R.id.btn_save).performClick()

        idleUntil { activity.isFinishing }
        assertEquals("1", StandInServer.store.posted("POST /user/preReport/").last().get("religion").asString)
        assertEquals("2", StandInServer.store.posted("POST /user/preReport/").last().get("education").asString)
    }
}
