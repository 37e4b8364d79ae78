package com.peldator.trost2.newtrost.scene.snapshot.snapshot.view

import android.os.Looper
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

/** The emotion snapshot, opened as the emotion camera opens it: a diary written for it comes back to it. */
@RunWith(RobolectricTestRunner::class)
class NTSnapshotActivityTest {

    @get:Rule val isolation = Isolation()

    private fun <T> idleUntil(find: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun openSnapshot(): NTSnapshotActivity {
        StandInServer.start()
        SignedIn.start()
        val intent = NTSnapshotActivity.createIntent(RuntimeEnvironment.getApplication(), 3, "", "오늘의 감정")
        return isolation.start(NTSnapshotActivity::class.java, intent)
    }

    @Test
    fun aWrittenDiaryComesBackToTheSnapshot() {
        val snapshot = openSnapshot()
        snapshot.findViewById<View>(R.id.btn_write_diary).performClick()
        val diaryIntent = idleUntil { shadowOf(snapshot).nextStartedActivity }!!
        assertEquals(NTSnapshotDiaryActivity::class.java.name, diaryIntent.component?.className)

        val diary = isolation.start(NTSnapshotDiaryActivity::class.java, diaryIntent)
        diary.findViewById<EditText>(R.id.edit_text).setText("시험이 끝났다")
        diary.findViewById<View>(R.id.btn_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, diary.isFinishing)
        assertEquals("이어서 쓰기", snapshot.findViewById<TextView>(R.id.text_write_diary).text.toString())
    }
}
