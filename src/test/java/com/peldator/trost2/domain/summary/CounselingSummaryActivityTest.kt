/*
 * Opens CounselingSummaryActivity as the chat room does. The session's CounselingSummaryData is
 * first put into ItemSelection, then the activity starts with the counseling number as an extra.
 * The test fills the three text fields, touches the info button, clicks send and accepts the
 * confirm dialog. It then waits for the screen to finish and reads the letter posted to
 * StandInServer. The info text is built from the selected data, which is why the selection comes
 * before the start.
 */
package com.peldator.trost2.domain.summary

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.counseling.CounselingSummaryData
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import selection.ItemSelection
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch

/** The counselor's summary of a session, opened from the chat room: its guide's arrow opens by touch, and the three texts are sent as the room's letter. */
@RunWith(RobolectricTestRunner::class)
class CounselingSummaryActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theWrittenSummaryIsSentAndTheScreenCloses() {
        StandInServer.start()
        SignedIn.start()
        // The chat message's summary button selects the session's summary, then opens the screen.
        ItemSelection.select(CounselingSummaryData("텍스트 상담 4회", "2026-12-01", "2026-12-31", 2, 1, emptyList()))
        val intent = Intent(RuntimeEnvironment.getApplication(), CounselingSummaryActivity::class.java).putExtra("counselingNo", 701)
        val activity = isolation.start(CounselingSummaryActivity::class.java, intent)

        activity.findViewById<EditText>(R.id.edit_this_time).setText("이번 상담에서는 잠들기 어려운 밤에 대해 이야기했습니다.")
        activity.findViewById<EditText>(R.id.edit_next_time).setText("다음에는 하루의 리듬을 함께 살펴보기로 했습니다.")
        activity.findViewById<EditText>(R.id.edit_to_client).setText("오늘 솔직하게 이야기해 주셔서 고맙습니다. 푹 쉬세요.")
        // Touching the info button flips its arrow image to rotationX 180.
        touch(activity.findViewById(R.id.counseling_letter_btn_info))
        assertEquals(180f, activity.findViewById<View>(R.id.counseling_letter_img_info).rotationX)
        // Send first asks for confirmation, and the latest dialog's positive button is what sends.
        activity.findViewById<View>(R.id.btn_send).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The counts 2 and 1 become 미션발행: 2회 and 미션진행: 1회, and the dashes in the two day strings
        // are shown as dots.
        assertEquals("상담권: 텍스트 상담 4회\n기간: 2026.12.01 ~ 2026.12.31\n미션발행: 2회\n미션진행: 1회", activity.findViewById<android.widget.TextView>(R.id.tv_counseling_info).text.toString())
        // The posted letter is read only once the screen is finishing.
        idleUntil { activity.isFinishing }
        val sent = StandInServer.store.posted("POST /letter/").last()
        // counselingNo comes from the intent extra, and the first field's text isn't among the
        // checked letter fields.
        assertEquals(701, sent.get("counselingNo").asInt)
        assertEquals("다음에는 하루의 리듬을 함께 살펴보기로 했습니다.", sent.get("nextGoal").asString)
        assertEquals("오늘 솔직하게 이야기해 주셔서 고맙습니다. 푹 쉬세요.", sent.get("letterContent").asString)
    }
}
