package com.peldator.trost2.domain.emotionrecord

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn

/** A record of the emotion diary, opened as the diary's list opens it: an answer written into it is saved. */
@RunWith(RobolectricTestRunner::class)
class DetailEmotionRecordActivityTest {

    @get:Rule val isolation = Isolation()

    private fun <T> idleUntil(find: () -> T?): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun aWrittenAnswerIsSaved() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailEmotionRecordActivity::class.java)
            .putExtra("recordId", 12).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Shown once the record has loaded: under Robolectric the old API answers on OkHttp's
        // thread, and the views of a shown window refuse any thread but the main one.
        val controller = Robolectric.buildActivity(DetailEmotionRecordActivity::class.java, intent).create().start().resume()
        try {
            val activity = controller.get()
            val questions = activity.findViewById<LinearLayout>(R.id.container_questions)
            val answer = idleUntil { questions.getChildAt(0)?.findViewById<EditText>(R.id.edit_answer) }!!
            controller.visible()

            answer.requestFocus()
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_edit_answers).visibility)
            answer.setText("친구와 오랜만에 통화했을 때")
            val before = StandInServer.store.posted("POST /emotion/questions/").size
            activity.findViewById<View>(R.id.btn_edit_answers).performClick()

            val saved = idleUntil { StandInServer.store.posted("POST /emotion/questions/").drop(before).lastOrNull() }!!
                .getAsJsonArray("body")[0].asJsonObject
            assertEquals(31, saved.get("questionID").asInt)
            assertEquals("친구와 오랜만에 통화했을 때", saved.get("answer").asString)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
