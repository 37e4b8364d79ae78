package com.peldator.trost2.domain.emotionrecord

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import java.util.concurrent.TimeUnit

/** A record of the emotion diary, opened as the diary's list opens it: an answer written into it is saved, and a deleted record closes it. */
@RunWith(RobolectricTestRunner::class)
class DetailEmotionRecordActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aWrittenAnswerIsSaved() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailEmotionRecordActivity::class.java)
            .putExtra("recordId", 12).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val activity = isolation.start(DetailEmotionRecordActivity::class.java, intent)
        val questions = activity.findViewById<LinearLayout>(R.id.container_questions)
        idleUntil { questions.childCount > 0 }
        val answer = questions.getChildAt(0).findViewById<EditText>(R.id.edit_answer)

        answer.requestFocus()
        // Focus alone, before any text is typed, shows the edit-answers container.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_edit_answers).visibility)
        answer.setText("친구와 오랜만에 통화했을 때")
        // Counting the posts beforehand lets the wait tell a new post from posts made earlier.
        val before = StandInServer.store.posted("POST /emotion/questions/").size
        activity.findViewById<View>(R.id.btn_edit_answers).performClick()

        idleUntil { StandInServer.store.posted("POST /emotion/questions/").size > before }
        val saved = StandInServer.store.posted("POST /emotion/questions/").last().getAsJsonArray("body")[0].asJsonObject
        assertEquals(31, saved.get("questionID").asInt)
        assertEquals("친구와 오랜만에 통화했을 때", saved.get("answer").asString)
    }

    @Test
    fun aDeletedRecordClosesTheScreen() {
        val server = StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailEmotionRecordActivity::class.java)
            .putExtra("recordId", 12).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val activity = isolation.start(DetailEmotionRecordActivity::class.java, intent)
        activity.findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The first dialog confirms the delete. The second dialog, awaited here, carries the
        // server's answer, and the screen finishes after its positive button is pressed.
        idleUntil { ShadowDialog.getLatestDialog().isShowing } // the server's message
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }
        assertEquals("delete", shadowOf(activity).resultIntent.getStringExtra("type"))
        // takeRequest is polled with no wait, and the sequence ends at the first null. The path
        // filter skips the other calls, and the last delete must carry id 12.
        val deletes = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .filter { it.path?.startsWith("/emotion/?type=delete") == true }.toList()
        assertEquals("12", deletes.last().requestUrl?.queryParameter("id"))
    }
}
