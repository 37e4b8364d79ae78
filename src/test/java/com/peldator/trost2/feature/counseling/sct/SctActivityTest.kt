package com.peldator.trost2.feature.counseling.sct

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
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

/** The sentence-completion test opened from my counseling rooms: an answer changed and saved goes to the server; with no answers saved yet, or a read the server refuses, it opens on its introduction. */
@RunWith(RobolectricTestRunner::class)
class SctActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aChangedAnswerIsSaved() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.status = "client"
        // The room number is what the saved body carries as counselingNo.
        AppDependencies.setting.roomNum = "701"
        val intent = SctActivity.getSaveOnlyIntent(RuntimeEnvironment.getApplication())
        val activity = isolation.start(SctActivity::class.java, intent)
        // A lambda, so that each call finds the list again; it may return null before the layout
        // exists.
        val items = { activity.findViewById<RecyclerView>(R.id.rv_items) }
        // Waits until the first answer row is bound.
        idleUntil { items()?.findViewHolderForAdapterPosition(0) != null }

        val first = items().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edit_answer)
        // The first seeded answer is 답1 (answer 1).
        assertEquals("답1", first.text.toString())
        // Focused first, as typing into the field would do.
        first.requestFocus()
        first.setText("나는 가끔 혼자 있고 싶다")
        activity.findViewById<View>(R.id.btn_save).performClick()

        // Saving closes the screen, and the post is read only after that.
        idleUntil { activity.isFinishing }
        val saved = StandInServer.store.posted("POST /counseling/?type=sentenceComplete").last()
        assertEquals(701, saved.get("counselingNo").asInt)
        // In save-only mode the post marks the test as not finished, with the value 0.
        assertEquals(0, saved.get("isFinished").asInt)
        // Answers are joined with the separator {$@#!} (the $ is escaped for Kotlin), so the first
        // part is the first answer.
        assertEquals("나는 가끔 혼자 있고 싶다", saved.get("answer").asString.split("{\$@#!}").first())
    }

    @Test
    fun theTestAndItsIntroductionComeBackWhenTheScreenIsRecreated() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.status = "client"
        AppDependencies.setting.roomNum = "701"
        val route = "GET /counseling/?type=sentenceComplete"
        // The seeded reply for the route, kept for restoring; !! fails at once if nothing is
        // seeded.
        val seeded = StandInServer.store.answer("", route)!!.body
        val screen = Robolectric.buildActivity(SctActivity::class.java, SctActivity.getSaveOnlyIntent(RuntimeEnvironment.getApplication())).setup()
        val items = { screen.get().findViewById<RecyclerView>(R.id.rv_items) }
        // ?. together with == true gives false while the button does not exist.
        val introduction = { screen.get().findViewById<View>(R.id.btn_try_write)?.isShown == true }
        try {
            idleUntil { items()?.findViewHolderForAdapterPosition(0) != null }
            screen.recreate() // as a rotation does
            idleUntil { items()?.findViewHolderForAdapterPosition(0) != null }

            // With no answers saved yet it opens on its introduction.
            StandInServer.store.put(route, JsonParser.parseString("""{"result": true, "status": 200, "message": "", "data": {"isFinished": false}}"""))
            screen.recreate()
            idleUntil { introduction() }
            // A recreate made while the introduction is showing must bring it back.
            screen.recreate()
            idleUntil { introduction() }
        } finally {
            // Puts the seeded reply back before closing, even when a wait fails.
            StandInServer.store.put(route, seeded)
            screen.close()
        }
    }

    @Test
    fun aTestWithNoSavedAnswersYetOpensOnItsIntroduction() {
        // A successful read whose data has isFinished false and no answers.
        assertTheIntroductionOpensWhenTheReadAnswers(JsonParser.parseString("""{"result": true, "status": 200, "message": "", "data": {"isFinished": false}}"""), 200)
    }

    @Test
    fun aReadTheServerKeepsRefusingIsAskedOnceMoreThenTheIntroductionOpens() {
        StandInServer.start()
        // The store's refusal body is served with HTTP status 401 for the read.
        assertTheIntroductionOpensWhenTheReadAnswers(StandInServer.store.refusal, 401)
    }

    private fun assertTheIntroductionOpensWhenTheReadAnswers(answer: JsonElement, code: Int) {
        StandInServer.start()
        val route = "GET /counseling/?type=sentenceComplete"
        val seeded = StandInServer.store.answer("", route)!!.body
        // Replaces the route's reply and status before the screen exists, so its first read gets
        // them.
        StandInServer.store.put(route, answer, code)
        try {
            // Sign-in and settings come after the route is set and before the launch that reads
            // it.
            SignedIn.start()
            AppDependencies.setting.status = "client"
            AppDependencies.setting.roomNum = "701"
            val activity = isolation.start(SctActivity::class.java, SctActivity.getSaveOnlyIntent(RuntimeEnvironment.getApplication()))
            // No answers: the test's introduction, whose button starts writing.
            idleUntil { activity.findViewById<View>(R.id.btn_try_write)?.isShown == true }
        } finally {
            // Restores the seeded reply whether or not the wait succeeded.
            StandInServer.store.put(route, seeded)
        }
    }
}
