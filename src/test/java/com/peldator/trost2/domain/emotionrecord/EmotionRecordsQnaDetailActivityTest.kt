/*
 * Walks one question group through answering. The group screen starts with groupType and question
 * extras and waits for its answered count. The no-answer filter hides the answered question, and
 * the write link starts RecordWriteAnswerActivity for a result. The writer is started with that
 * same intent, and its result is fed back into the group screen. A fresh start of the group then
 * checks that the answer is still shown.
 */
package com.peldator.trost2.domain.emotionrecord

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.clickTarget
import testsupport.idleUntil
import testsupport.viewWithText

/** One group of the diary's questions, opened as the question list opens it: an unanswered question is answered, counts as answered, and stays answered when the group reopens. */
@RunWith(RobolectricTestRunner::class)
class EmotionRecordsQnaDetailActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun anUnansweredQuestionIsAnswered() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), EmotionRecordsQnaDetailActivity::class.java)
            .putExtra("groupType", "daily").putExtra("question", "하루 돌아보기")
        val activity = isolation.start(EmotionRecordsQnaDetailActivity::class.java, intent)
        val complete = activity.findViewById<TextView>(R.id.cb_complete)
        idleUntil { complete.text.toString() == "응답완료(1)" }
        assertEquals("응답완료(1)", complete.text.toString())

        activity.findViewById<View>(R.id.cb_no_answer).performClick()
        val advice = activity.findViewById<ViewGroup>(R.id.container_advice)
        // Under the no-answer filter the already answered question is hidden, and the write link
        // opens question 42.
        assertNull(viewWithText(advice, "오늘 나를 웃게 한 일은?"))
        clickTarget(viewWithText(advice, "답변 작성 >")!!).performClick()
        val answering = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecordWriteAnswerActivity::class.java.name, answering.intent.component?.className)
        assertEquals(42, answering.intent.getIntExtra("questionId", -1))

        val writer = isolation.start(RecordWriteAnswerActivity::class.java, answering.intent)
        writer.findViewById<EditText>(R.id.edit_answer).setText("조금 쉬어가도 괜찮아")
        writer.findViewById<View>(R.id.btn_submit_answer).performClick()
        idleUntil { writer.isFinishing }
        // The writer's own result intent is passed back unchanged. The looper idle applies it
        // before the count is read.
        shadowOf(activity).receiveResult(answering.intent, Activity.RESULT_OK, shadowOf(writer).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("응답완료(2)", complete.text.toString())

        // Reopened, the group answers the question as answered.
        val reopened = isolation.start(EmotionRecordsQnaDetailActivity::class.java, intent)
        idleUntil { reopened.findViewById<TextView>(R.id.cb_complete).text.toString() == "응답완료(2)" }
        assertNotNull(viewWithText(reopened.findViewById(R.id.container_advice), "조금 쉬어가도 괜찮아"))
    }
}
