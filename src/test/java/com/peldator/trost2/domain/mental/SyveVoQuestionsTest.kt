/*
 * Builds the two list view models on QuestionListUseCase over SyveVoRepositoryImpl and reads their
 * LiveData, so the repository's requests go to StandInServer. The joined list must page: the first
 * load gives five rows and a false end flag, and asking for more grows it to seven and sets the
 * flag. The liked list is checked field by field on one page.
 */
package com.peldator.trost2.domain.mental

import androidx.lifecycle.LiveData
import app.syvevo.SyveVoRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import syvevo.domain.QuestionListUseCase
import testsupport.SignedIn
import testsupport.idleUntil

/** My questions (joined and liked polls), paged five at a time against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SyveVoQuestionsTest {

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    /** Waits on the main looper until the live data holds a value that matches. */
    private fun <T> LiveData<T>.await(match: (T) -> Boolean = { true }): T {
        // Runs the main looper through idleUntil until the value is non-null and matches, so the
        // non-null assertion on return cannot fail.
        idleUntil { value?.let(match) == true }
        return value!!
    }

    @Test
    fun joinedPollsPageOnUntilAShortPage() {
        val viewModel = LikePostViewModel(QuestionListUseCase(SyveVoRepositoryImpl()))

        assertEquals(5, viewModel.contentUiModel.await().list.size)
        assertEquals(false, viewModel.isEndOfData.await())

        // Asks for the next page; the await below waits past the five rows already held rather
        // than returning them at once.
        viewModel.fetchLikePostByLatest()
        val all = viewModel.contentUiModel.await { it.list.size > 5 }.list
        assertEquals("요즘 잠은 잘 주무시나요?", all.first().title)
        assertEquals("주말에 마음을 쉬게 하는 방법은?", all.last().title)
        assertEquals(7, all.size)
        // Waits for true specifically, because the flag held false before the second, two-row page
        // arrived.
        assertEquals(true, viewModel.isEndOfData.await { it })
    }

    @Test
    fun likedPollsShowTheirCategoryTagsAndCounts() {
        val viewModel = SyveVoLikeViewModel(QuestionListUseCase(SyveVoRepositoryImpl()))

        val polls = viewModel.contentUiModel.await().list

        assertEquals(listOf("친구에게 고민을 털어놓나요?", "이직을 고민해 본 적 있나요?"), polls.map { it.title })
        assertEquals(listOf("마음", "직장"), polls.map { it.categoryName })
        assertEquals(listOf("88", "64"), polls.map { it.joinCount })
        assertEquals(listOf(false, true), polls.map { it.isJoined })
        assertEquals(true, viewModel.isEndOfData.await())
    }
}
