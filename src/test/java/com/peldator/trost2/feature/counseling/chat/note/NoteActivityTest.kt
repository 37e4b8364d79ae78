/*
 * Exercises the counselor's journal screen against the StandInServer with user 2001. The activity
 * opens for log 701, and the test waits for the seeded problem text to appear. Touching the
 * problem opens the editor prefilled with that text. After new text is saved, the test checks the
 * journal_w post's fields. It then reads the stored journal_r answer to see the change reflected,
 * and waits for the toast and the hidden save button.
 */
package com.peldator.trost2.feature.counseling.chat.note

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch

/** The counselor's session journal: it loads for the room, and the main problem edited is written back and the editor closes. */
@RunWith(RobolectricTestRunner::class)
class NoteActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theJournalLoadsAndAnEditedProblemIsSaved() {
        StandInServer.start()
        SignedIn.start()
        // Set after SignedIn.start so this counselor id is the one in effect when the screen
        // opens.
        AppDependencies.setting.userId = "2001"
        val intent = Intent(RuntimeEnvironment.getApplication(), NoteActivity::class.java).putExtra("no_log", "701")
        val activity = isolation.start(NoteActivity::class.java, intent)
        val problem = activity.findViewById<TextView>(R.id.note_txt_problem)
        // The text fills only when the journal load finishes, and the edit below needs it to start
        // from.
        idleUntil { problem.text.toString() == "수면 불규칙" }

        touch(problem)
        assertEquals("수면 불규칙", activity.findViewById<EditText>(R.id.txt_modify_problem).text.toString())
        activity.findViewById<EditText>(R.id.txt_modify_problem).setText("수면 불규칙, 업무 스트레스")
        touch(activity.findViewById(R.id.note_btn_save))

        idleUntil { StandInServer.store.posted("POST /counseling/texttime/?type=journal_w").isNotEmpty() }
        val written = StandInServer.store.posted("POST /counseling/texttime/?type=journal_w").last()
        // no_log was put as a string extra and goes out as a number.
        assertEquals(701, written.get("no_log").asInt)
        assertEquals("problem", written.get("target").asString)
        assertEquals("수면 불규칙, 업무 스트레스", written.get("problem").asString)
        // Reading the stored journal_r answer shows that the write changes what a later read
        // returns.
        val journal = StandInServer.store.answer("", "POST /counseling/texttime/?type=journal_r")!!.body.asJsonObject
        assertEquals("수면 불규칙, 업무 스트레스", journal.get("problem").asString)
        idleUntil { ShadowToast.getTextOfLatestToast() == "노트를 저장했어요." }
        // The save button is hidden once the edit has been written.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.note_btn_save).visibility)
    }
}
