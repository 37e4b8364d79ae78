package com.peldator.trost2.domain.writeworriedstory

import com.peldator.trost2.StringResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedIn
import java.lang.reflect.Proxy

/** A worry story needs 300 characters before the scan can start; a shorter first submit is refused. */
@RunWith(RobolectricTestRunner::class)
class WorriedStoryPresenterTest {
    private val calls = mutableListOf<String>()
    private val view = Proxy.newProxyInstance(WorriedStoryView::class.java.classLoader, arrayOf(WorriedStoryView::class.java)) { _, method, args ->
        if (method.name != "setPresenter") calls.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
        null
    } as WorriedStoryView

    @Test
    fun storyCompletesAtMinimumLengthAndShortFirstSubmitIsRefused() {
        val presenter = WorriedStoryPresenter(SignedIn.settings(), view)

        presenter.validateEdit("가".repeat(299))
        presenter.validateEdit("가".repeat(300))
        assertEquals(listOf("onNotCompleteEdit", "onUpdateProgressBar(299)", "onCompleteEdit", "onUpdateProgressBar(300)"), calls)

        calls.clear()
        presenter.validateEdit("짧은 고민")
        presenter.submit("짧은 고민")
        assertEquals("onFailToSubmit(${StringResourceIds.txt_write_worried_story_submit_error_not_enough_length})", calls.last())
    }
}
