package com.peldator.trost2.newtrost.scene.snapshot.snapshot.view

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.NTMelvaTraActivity
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.SnapshotType
import ja.burhanrashid52.photoeditor.PhotoEditorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testsupport.awaitNextStarted
import testsupport.idleUntil
import testsupport.touch
import java.io.File
import java.time.Duration

/** The emotion snapshot, opened as the emotion camera opens it: a diary written for it comes back to it, stickers and text decorate it, and the decorated snapshot is saved to the album. */
@RunWith(RobolectricTestRunner::class)
class NTSnapshotActivityTest {

    @get:Rule val isolation = Isolation()

    /**
     * An empty address is the default; only the album test passes a file path, so the picture has
     * something to load.
     */
    private fun openSnapshot(polaroidImageUrl: String = ""): NTSnapshotActivity {
        StandInServer.start()
        SignedIn.start()
        val intent = NTSnapshotActivity.createIntent(RuntimeEnvironment.getApplication(), 3, polaroidImageUrl, "오늘의 감정")
        return isolation.start(NTSnapshotActivity::class.java, intent)
    }

    @Test
    fun aWrittenDiaryComesBackToTheSnapshot() {
        val snapshot = openSnapshot()
        snapshot.findViewById<View>(R.id.btn_write_diary).performClick()
        val diaryIntent = awaitNextStarted(snapshot)
        assertEquals(NTSnapshotDiaryActivity::class.java.name, diaryIntent.component?.className)

        val diary = isolation.start(NTSnapshotDiaryActivity::class.java, diaryIntent)
        diary.findViewById<EditText>(R.id.edit_text).setText("시험이 끝났다")
        diary.findViewById<View>(R.id.btn_save).performClick()
        // Runs whatever the save posted to the main looper, so the diary's closing and the
        // snapshot's update are applied before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, diary.isFinishing)
        assertEquals("이어서 쓰기", snapshot.findViewById<TextView>(R.id.text_write_diary).text.toString())
    }

    @Test
    fun aStickerAndATextDecorateTheSnapshot() {
        val snapshot = openSnapshot()
        val editor = snapshot.findViewById<PhotoEditorView>(R.id.editor_view)
        // The editor already holds children of its own, and the sticker and the text each add one,
        // so the counts are taken relative to this one.
        val before = editor.childCount
        snapshot.findViewById<View>(R.id.add_image).performClick()
        idleUntil { snapshot.supportFragmentManager.fragments.any { it is ProfileImageDialog } }
        val stickers = snapshot.supportFragmentManager.fragments.filterIsInstance<ProfileImageDialog>().single()
            .dialog!!.findViewById<RecyclerView>(R.id.rv)
        idleUntil { stickers.childCount > 0 } // the row shown depends on when each sticker has loaded
        stickers.getChildAt(0).performClick()
        // The sticker is added within the click itself, with no idling needed.
        assertEquals(before + 1, editor.childCount)

        snapshot.findViewById<View>(R.id.add_text).performClick()
        snapshot.findViewById<EditText>(R.id.edit_text).setText("오늘도 수고했어")
        touch(snapshot.findViewById(R.id.text_save_edit))
        // Unlike the sticker, the text view appears only after the looper runs, so the test waits
        // for the second added child.
        idleUntil { editor.childCount == before + 2 }
        // The text is the child after the sticker, at before + 1, and its label is found by the
        // photo editor library's own id.
        val text = editor.getChildAt(before + 1).findViewById<TextView>(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText)
        assertEquals("오늘도 수고했어", text.text.toString())
    }

    /** Restored by the system (a rotation, a process restore) with the sticker sheet shown: the sheet comes back, and the screen, whose presenter is handed over once, closes. */
    @Test
    fun aScreenRestoredWithTheStickerSheetShownCloses() {
        StandInServer.start()
        SignedIn.start()
        val intent = NTSnapshotActivity.createIntent(RuntimeEnvironment.getApplication(), 3, "", "오늘의 감정")
        // Built directly rather than through the rule, so the test holds the controller and can
        // save, destroy and recreate the screen by hand.
        val screen = Robolectric.buildActivity(NTSnapshotActivity::class.java, intent).setup()
        val state = Bundle()
        try {
            screen.get().findViewById<View>(R.id.add_image).performClick()
            idleUntil { screen.get().supportFragmentManager.fragments.any { it is ProfileImageDialog } }
            // Paused and stopped before the state is saved, in the order the system uses, so the
            // bundle carries the shown sheet.
            screen.pause().stop().saveInstanceState(state)
        } finally {
            screen.destroy()
        }
        // Only create runs, with the saved bundle; the sheet is back after it, and the screen has
        // already asked to finish by the time create returns.
        val restored = Robolectric.buildActivity(NTSnapshotActivity::class.java, intent).create(state)
        try {
            assertTrue(restored.get().supportFragmentManager.fragments.any { it is ProfileImageDialog })
            assertTrue(restored.get().isFinishing)
        } finally {
            restored.destroy()
        }
    }

    /** The camera is a device: the snapshot's picture comes from a file, as a polaroid address may name one. */
    @Test
    fun theDecoratedSnapshotIsSavedToTheAlbum() {
        // The path is relative to the working directory, so the test expects to run from the
        // module's root.
        val snapshot = openSnapshot(File("src/main/res/drawable/emo_star.png").absolutePath)
        // The picture loads after start, so the intro wait begins only once the editor's source
        // has a drawable.
        idleUntil { snapshot.findViewById<PhotoEditorView>(R.id.editor_view).source.drawable != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the intro offers saving
        assertEquals(View.VISIBLE, snapshot.findViewById<View>(R.id.text_save).visibility)
        // Taking the count before the tap makes the check a difference of one, whatever earlier
        // tests posted.
        val saved = StandInServer.store.posted("POST /emotions/my-records").size
        touch(snapshot.findViewById(R.id.text_save))

        idleUntil { snapshot.isFinishing }
        assertEquals(saved + 1, StandInServer.store.posted("POST /emotions/my-records").size)
        // The decorated picture has been written to emotion.png in the app's files directory by
        // the time the screen finishes.
        assertTrue(File(snapshot.filesDir, "emotion.png").length() > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The sequence pulls recorded intents until none is left, so the album is found wherever
        // it sits in the order.
        val started = generateSequence { shadowOf(snapshot).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(SchemeActivity::class.java.name in started) // the album
    }

    /** From the emotion camera's shutter, with the chosen emotion's own polaroid: the diary written, the snapshot is saved. */
    @Test
    fun theCamerasSnapshotWithItsDiaryIsSaved() {
        StandInServer.start()
        SignedIn.start()
        // The camera is opened with SnapshotType.그냥그래요 and its row at position 0 is chosen, unlike
        // the camera test's position 1.
        val camera = isolation.start(NTMelvaTraActivity::class.java, NTMelvaTraActivity.createIntent(RuntimeEnvironment.getApplication(), SnapshotType.그냥그래요))
        val emotions = camera.findViewById<RecyclerView>(R.id.rv)
        idleUntil(Duration.ofMillis(10)) { emotions.findViewHolderForAdapterPosition(0) != null }
        emotions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        camera.findViewById<View>(R.id.btn_shutter).performClick()
        // The snapshot gets the camera's shutter intent, so its picture and extras come from the
        // chosen emotion rather than from createIntent.
        val snapshot = isolation.start(NTSnapshotActivity::class.java, awaitNextStarted(camera, Duration.ofMillis(10)))

        snapshot.findViewById<View>(R.id.btn_write_diary).performClick()
        val diary = isolation.start(NTSnapshotDiaryActivity::class.java, awaitNextStarted(snapshot))
        diary.findViewById<EditText>(R.id.edit_text).setText("그저 그런 하루")
        diary.findViewById<View>(R.id.btn_save).performClick()
        idleUntil { snapshot.findViewById<PhotoEditorView>(R.id.editor_view).source.drawable != null } // the emotion's polaroid is printed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the intro offers saving
        val saved = StandInServer.store.posted("POST /emotions/my-records").size
        touch(snapshot.findViewById(R.id.text_save))

        idleUntil { snapshot.isFinishing }
        assertEquals(saved + 1, StandInServer.store.posted("POST /emotions/my-records").size)
    }
}
