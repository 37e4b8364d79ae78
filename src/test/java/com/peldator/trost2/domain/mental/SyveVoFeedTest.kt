/*
 * SyveVoViewModel is built over SyveVoUseCase and SyveVoRepositoryImpl with no screen, and the
 * tests read its LiveData through the await helper. The first checks the rows built from the
 * server's answer: a keywords row, then one row of each kind, and the badge count. The second
 * rewrites one footer type in the stored answer and expects the whole feed to fail rather than
 * drop a single row, restoring the answer afterwards because the store is shared.
 */
package com.peldator.trost2.domain.mental

import androidx.lifecycle.LiveData
import app.syvevo.SyveVoRepositoryImpl
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import syvevo.domain.SyveVoUseCase
import testsupport.SignedIn
import testsupport.idleUntil

/** The community feed: the server's sections become one list of rows, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SyveVoFeedTest {

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    private fun <T> LiveData<T>.await(match: (T) -> Boolean = { true }): T {
        // LiveData holds nothing until the ViewModel posts a value, and a value that does not yet
        // match is not accepted.
        idleUntil { value?.let(match) == true }
        // The !! cannot fail here, because the wait required a non-null value.
        return value!!
    }

    /**
     * No load method is called: the tests rely on the ViewModel loading once it is built, which is
     * why the second test replaces the answer before calling feed().
     */
    private fun feed() = SyveVoViewModel(SyveVoUseCase(SyveVoRepositoryImpl()))

    @Test
    fun sectionsBecomeRowsByTheirFooterAndKeywordsBecomeHashTags() {
        val viewModel = feed()

        val items = viewModel.contentUiModel.await().items

        // Keyword names each get a leading # and are joined by a space.
        assertEquals("#수면/불면 #스트레스", (items[0] as KeywordsItem).keywords)
        assertEquals(
            listOf("SyveVoTitleItem", "SyveVoPostItem", "SyveVoCommentItem", "MoreLinkItem", "IndexedImageItem"),
            items.drop(1).map { it::class.java.simpleName }
        )
        // Index 2 is the SyveVoPostItem, because the list of names above starts at index 1.
        assertEquals("board", items[2].target)
        assertEquals(3, viewModel.badgeCount.await())
    }

    @Test
    fun anUnknownFooterTypeFailsTheWholeFeed() {
        // The held body is kept so the finally block can put it back.
        val held = StandInServer.store.answer("", "GET /mental/")!!.body
        // Only the comment footer's type changes: the JSON is serialised, edited as text and
        // parsed back.
        StandInServer.store.put("GET /mental/", JsonParser.parseString(held.toString().replace("\"type\":\"comment\"", "\"type\":\"quiz\"")))
        try {
            val viewModel = feed()

            // Matching on { it } waits until isError is true, not merely set.
            assertEquals(true, viewModel.isError.await { it })
            // No partial list is published, so the content stays null.
            assertEquals(null, viewModel.contentUiModel.value)
        } finally {
            // Restoring the answer keeps later tests in the same run from seeing the edited feed.
            StandInServer.store.put("GET /mental/", held)
        }
    }
}
