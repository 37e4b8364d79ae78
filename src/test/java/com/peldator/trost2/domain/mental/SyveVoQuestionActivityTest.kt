/*
 * Drives the questions screen under Robolectric with a signed-in session and StandInServer. Once
 * the RecyclerView has bound its first row, clicking that row must start SyveVoPostActivity with
 * the poll's url extra. Touching the filter control must open a popup, and the word picked there
 * must replace the filter label and close the popup. Each test polls with idleUntil for the first
 * row before acting, because the list is filled after the activity starts.
 */
package com.peldator.trost2.domain.mental

import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch
import testsupport.viewWithText

/** My questions: the joined tab lists the stand-in's polls, a poll opens its post, and the filter's popup sorts by the word picked. */
@RunWith(RobolectricTestRunner::class)
class SyveVoQuestionActivityTest {

    @get:Rule val isolation = Isolation()

    /**
     * Both are started before every test, so the screen's requests find a server and a session.
     */
    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    @Test
    fun aJoinedPollOpensItsPost() {
        val activity = isolation.start(SyveVoQuestionActivity::class.java)
        // Looked up afresh on each call because the view holder exists only after the adapter has
        // data and a layout pass, and it is null until then.
        fun firstRow() = activity.findViewById<RecyclerView>(R.id.rv_questions)?.findViewHolderForAdapterPosition(0)
        idleUntil(Duration.ofMillis(20)) { firstRow() != null }
        assertTrue("the joined polls are listed within 10 s", firstRow() != null)

        firstRow()!!.itemView.performClick()

        // Robolectric records the intent instead of launching it, so the click's target is read
        // from the activity shadow.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SyveVoPostActivity::class.java.name, started.component?.className)
        assertEquals("https://counsel.example/mental/poll/1", started.getStringExtra("url"))
    }

    @Test
    fun theFilterPopupSortsByTheWordPicked() {
        val activity = isolation.start(SyveVoQuestionActivity::class.java)
        idleUntil(Duration.ofMillis(20)) { activity.findViewById<RecyclerView>(R.id.rv_questions)?.findViewHolderForAdapterPosition(0) != null }
        val filter = activity.findViewById<TextView>(R.id.tv_filter)
        assertEquals("인기순", filter.text.toString())

        touch(activity.findViewById(R.id.container_control))
        // The popup is read from the application shadow as its latest PopupWindow, which is the
        // one the touch just opened.
        val popup = shadowOf(activity.application).latestPopupWindow
        touch(viewWithText(popup.contentView, "최신순")!!)

        assertEquals("최신순", filter.text.toString())
        assertTrue("the popup closes", !popup.isShowing)
    }
}
