package com.peldator.trost2.domain.letter

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch

/** The counselor's letter to the client: a long letter written is sent for the room by a touch on 제출 and the prompt, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class CounselingLetterActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theWrittenLetterIsSentAfterThePrompt() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), CounselingLetterActivity::class.java).putExtra("counselingNo", 701)
        val activity = isolation.start(CounselingLetterActivity::class.java, intent)

        // Longer than the window: the form scrolls to 제출.
        val letter = "오늘 상담 고마웠어요.\n".repeat(40).trim()
        activity.findViewById<EditText>(R.id.edit_content).setText(letter)
        touch(activity.findViewById<View>(R.id.btn_submit))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { activity.isFinishing }
        val sent = StandInServer.store.posted("POST /letter/").last()
        assertEquals(701, sent.get("counselingNo").asInt)
        assertEquals(letter, sent.get("content").asString)
    }
}
