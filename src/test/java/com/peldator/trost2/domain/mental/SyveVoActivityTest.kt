/*
 * The first test opens SyveVoActivity, waits for the RecyclerView's adapter to hold at least five
 * rows, finds the first MoreLinkItem through SyveVoAdapter, scrolls to it and clicks its
 * data-bound text, then checks the SyveVoBoardActivity launch. The second builds the activity
 * directly with Robolectric, recreates it, and waits for the same rows on the new instance. Five
 * is a floor below the six rows SyveVoFeedTest expects from the same server answer.
 */
package com.peldator.trost2.domain.mental

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SyveVoMoreItemBinding
import com.peldator.trost2.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** The community: the feed lists the server's sections, and a section's "more" row opens its board. */
@RunWith(RobolectricTestRunner::class)
class SyveVoActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun moreRowOpensTheBoard() {
        StandInServer.start()
        SignedIn.start()
        val activity = isolation.start(SyveVoActivity::class.java)
        // list() looks the view up on every call, as nullable, because the RecyclerView may not be
        // in place yet while the feed loads.
        fun list() = activity.findViewById<RecyclerView?>(R.id.rv_syvevo)
        idleUntil(Duration.ofMillis(20)) { (list()?.adapter?.itemCount ?: 0) >= 5 }
        val more = (list()!!.adapter as SyveVoAdapter).findFirst(MoreLinkItem::class.java)
        // Position 0 holds the keywords row in this feed, so a more row must sit after it; the
        // check also rejects a negative index.
        assertTrue("the feed holds a more row", more > 0)
        // A view holder exists only for laid-out positions, so the list is scrolled before the
        // holder is looked up.
        list()!!.scrollToPosition(more)
        idleUntil(Duration.ofMillis(20)) { list()!!.findViewHolderForAdapterPosition(more) != null }

        val rv = list()!!
        assertTrue("the more row is laid out", rv.findViewHolderForAdapterPosition(more) != null)
        // The click goes to tvMore inside the row's binding, not to the row view itself;
        // getBinding finds the binding attached to the item view.
        DataBindingUtil.getBinding<SyveVoMoreItemBinding>(rv.findViewHolderForAdapterPosition(more)!!.itemView)!!.tvMore.performClick()

        val board = shadowOf(activity).nextStartedActivity
        assertEquals(SyveVoBoardActivity::class.java.name, board.component?.className)
        // The board URL comes from the more row as the server sent it and is passed on in the url
        // extra.
        assertEquals("https://counsel.example/mental/board", board.getStringExtra("url"))
    }

    @Test
    fun theFeedComesBackWhenTheScreenIsRecreated() {
        StandInServer.start()
        SignedIn.start()
        val screen = Robolectric.buildActivity(SyveVoActivity::class.java).setup()
        // try/finally closes the controller even when the wait fails, so the activity does not
        // outlive the test.
        try {
            screen.recreate() // as a rotation does
            // get() returns the instance made by recreate, so the wait reads the new activity's
            // list, not the destroyed one's.
            idleUntil(Duration.ofMillis(20)) { (screen.get().findViewById<RecyclerView?>(R.id.rv_syvevo)?.adapter?.itemCount ?: 0) >= 5 }
        } finally {
            screen.close()
        }
    }
}
