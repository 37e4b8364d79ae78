package com.peldator.trost2.feature.counseling.category.ui

import android.view.View
import app.di.AppDependencies
import com.google.gson.JsonParser
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    @Test
    fun eachStepComesBackWhenTheScreenIsRecreated() {
        StandInServer.start()
        SignedIn.start()
        val route = "GET /user/preReport/"
        val seeded = StandInServer.store.answer("", route)!!.body
        val screen = Robolectric.buildActivity(CategoryNewActivity::class.java, CategoryNewActivity.getSaveOnlyIntent(RuntimeEnvironment.getApplication())).setup()
        val shown = { id: Int -> screen.get().findViewById<View>(id)?.isShown == true }
        try {
            idleUntil { shown(R.id.btn_save) }
            viewWithText(screen.get().findViewById(android.R.id.content), "1995")!!.performClick() // the birth year's picker
            idleUntil { screen.get().supportFragmentManager.findFragmentByTag("birthday-dialog") != null }
            screen.recreate() // as a rotation does, on the saved form with its picker open
            idleUntil { shown(R.id.btn_save) }
            // The picker, whose field is gone with the form it was opened on, closes.
            assertNull(screen.get().supportFragmentManager.findFragmentByTag("birthday-dialog"))

            // A form not begun yet opens on its introduction, whose button asks for a phone.
            StandInServer.store.put(route, JsonParser.parseString("""{"result": true, "status": 200, "message": "", "data": {"isFinished": false}}"""))
            AppDependencies.setting.needCategoryMobilePhone = true
            screen.recreate()
            idleUntil { shown(R.id.btn_confirm) }
            screen.recreate() // on the introduction
            idleUntil { shown(R.id.btn_confirm) }
            screen.get().findViewById<View>(R.id.btn_confirm).performClick()
            idleUntil { shown(R.id.edit_phone) }
            screen.recreate() // on the phone step, which starts over
            idleUntil { shown(R.id.btn_confirm) }
        } finally {
            StandInServer.store.put(route, seeded)
            screen.close()
        }
    }
}
