/*
 * Starts the answer writer as a record's detail does, with question, questionId 12, and empty
 * answer and thumbnail extras, then types and submits an answer. The activity must finish with
 * RESULT_OK and hand back the question ID and the answer. It must also have posted both as the
 * first entry of the questions route's body array.
 */
package com.peldator.trost2.domain.emotionrecord

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** Answering a record's question, opened as a record's detail opens it: the answer is saved and handed back. */
@RunWith(RobolectricTestRunner::class)
class RecordWriteAnswerActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theAnswerIsSavedAndHandedBack() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), RecordWriteAnswerActivity::class.java)
            .putExtra("question", "오늘 가장 기억에 남는 순간은?").putExtra("questionId", 12).putExtra("answer", "").putExtra("thumbnail", "")
        val activity = isolation.start(RecordWriteAnswerActivity::class.java, intent)
        // With an empty answer extra, the screen shows its new-answer title.
        assertEquals("답변 작성", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        activity.findViewById<EditText>(R.id.edit_answer).setText("산책하며 본 노을")
        activity.findViewById<View>(R.id.btn_submit_answer).performClick()
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The ID goes in under "questionId" but comes back under "questionID".
        assertEquals(12, shadowOf(activity).resultIntent.getIntExtra("questionID", -1))
        assertEquals("산책하며 본 노을", shadowOf(activity).resultIntent.getStringExtra("answer"))
        val saved = StandInServer.store.posted("POST /emotion/questions/").last().getAsJsonArray("body")[0].asJsonObject
        assertEquals(12, saved.get("questionID").asInt)
        assertEquals("산책하며 본 노을", saved.get("answer").asString)
    }
}
