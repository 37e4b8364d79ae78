/*
 * Drives SctPresenter through its read, answer, save and submit paths with hand-made
 * collaborators, and checks what reaches the view and the data source. presenter() wires three
 * collaborators. An SctDataSource answers reads from the given entity, or with the not-available
 * callback for null, and records every saved or submitted string in sent. A UserDataStore proxy
 * reports the given status, and an SctView proxy logs each call into calls, which called() filters
 * by method name. Each test calls readSCT first, because the later updates, saves and submits act
 * on the list that read builds.
 */
package com.peldator.trost2.feature.counseling.sct

import app.counseling.sct.SctView
import app.sct.usecase.ReadSctUseCase
import app.sct.usecase.SaveSctUseCase
import app.sct.usecase.SubmitSctUseCase
import app.session.UserDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import scheduler.UseCaseHandler
import sct.SctDataSource
import sct2.SctEntity
import java.lang.reflect.Proxy

class SctPresenterTest {

    /**
     * Every SctView call in order, as the method name and its last argument, or null when there
     * are no arguments; so one argument-less showStateSubmit shows up as [null].
     */
    private val calls = mutableListOf<Pair<String, Any?>>()
    private val sent = mutableListOf<String>()

    private fun presenter(status: String, entity: SctEntity?): SctPresenter {
        val source = object : SctDataSource {
            override fun readSct(counselingNo: Int, callback: SctDataSource.ReadSctCallback) {
                if (entity == null) callback.onDataNotAvail() else callback.onSuccessToRead(entity)
            }
            // Save and submit never answer their callbacks, so only the string the presenter hands
            // over is checked.
            override fun saveSct(counselingNo: Int, answers: String, callback: SctDataSource.SaveSctCallback) { sent.add(answers) }
            override fun submitSct(counselingNo: Int, answers: String, callback: SctDataSource.SubmitSctCallback) { sent.add(answers) }
        }
        val setting = Proxy.newProxyInstance(UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)) { _, m, _ ->
            when (m.name) { "getStatus" -> status; "getRoomNum" -> "12"; else -> null }
        } as UserDataStore
        val view = Proxy.newProxyInstance(SctView::class.java.classLoader, arrayOf(SctView::class.java)) { _, m, args ->
            calls.add(m.name to args?.lastOrNull()); null
        } as SctView
        // The assertions read calls and sent right after each presenter call, so the tests rely on
        // the handler having run the use case callbacks by then.
        return SctPresenter(UseCaseHandler.getInstance(), ReadSctUseCase(source), SaveSctUseCase(source),
            SubmitSctUseCase(source), view, setting)
    }

    private fun called(name: String) = calls.filter { it.first == name }.map { it.second }

    @Test fun submittedReadDropsTrailingEntryAndShowsClientSubmitState() {
        // Builds 31 pieces, a1 through a31, joined by the separator; the presenter is expected to
        // keep 30 of them and drop a31.
        val answers = (1..31).joinToString("{\$@#!}") { "a$it" }
        val p = presenter("client", SctEntity(answers, true))
        p.readSCT()
        assertEquals(30, (called("loadOldData").single() as List<*>).size)
        assertEquals(listOf<Any?>(null), called("showStateSubmit"))
        assertTrue(p.isFinished() && p.checkComplete() && !p.isAnswerChanged())
        assertEquals(1, called("onEnableSubmit").size)
    }

    @Test fun failedReadStillShowsBlankListAndLastAnswerEnablesSubmit() {
        val p = presenter("client", null)
        p.readSCT()
        assertEquals(1, called("showStateStart").size)
        (0 until 29).forEach { p.updateAnswer(it, "x") }
        assertEquals(0, called("onEnableSubmit").size)
        // Index 29 is the thirtieth and last answer; submit is enabled only once all 30 are
        // filled, not after the first 29.
        p.updateAnswer(29, "x")
        assertEquals(1, called("onEnableSubmit").size)
        assertTrue(p.isAnswerChanged())
    }

    @Test fun partnerSeesQuestionsInAnalysisOrder() {
        val p = presenter("partner", null)
        p.readSCT()
        // For a partner, the first three list entries carry indexes 1, 15 and 28.
        assertEquals(listOf(1, 15, 28), p.getQAList().take(3).map { it.index })
    }

    @Test fun partnerSavesAndSubmitsAnswersInQuestionOrder() {
        val answers = (1..31).joinToString("{\$@#!}") { "a$it" }
        val p = presenter("partner", SctEntity(answers, false))
        p.readSCT()
        p.saveSCT(false)
        p.submitSCT()
        // The sent form ends every answer, the last one included, with the separator, and a31 from
        // the read is gone.
        val expected = (1..30).joinToString("") { "a$it{\$@#!}" }
        assertEquals(listOf(expected, expected), sent)
    }
}
