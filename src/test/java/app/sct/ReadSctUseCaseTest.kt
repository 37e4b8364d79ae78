/*
 * Runs ReadSctUseCase through UseCaseHandler on a data source that returns the given SctEntity, or
 * reports no data when given null. The tests check how the stored answer string becomes an answer
 * list and a finish state. read gives the response's data or the text "error" from onError. It
 * gives "none" if neither callback ran before execute returned.
 */
package app.sct

import app.sct.usecase.ReadSctUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import scheduler.UseCase
import scheduler.UseCaseHandler
import sct.SctDataSource
import sct2.SctDataModel.SctFinishState
import sct2.SctEntity

class ReadSctUseCaseTest {

    private fun source(entity: SctEntity?) = object : SctDataSource {
        override fun readSct(counselingNo: Int, callback: SctDataSource.ReadSctCallback) {
            if (entity == null) callback.onDataNotAvail() else callback.onSuccessToRead(entity)
        }
        override fun saveSct(counselingNo: Int, answers: String, callback: SctDataSource.SaveSctCallback) = Unit
        override fun submitSct(counselingNo: Int, answers: String, callback: SctDataSource.SubmitSctCallback) = Unit
    }

    private fun read(entity: SctEntity?): Any {
        var out: Any = "none"
        // out is read right after execute, so these tests expect the callback to have run by the
        // time execute returns.
        UseCaseHandler.getInstance().execute(ReadSctUseCase(source(entity)), ReadSctUseCase.ReadSctRequest(7),
            object : UseCase.UseCaseCallback<ReadSctUseCase.ReadSctResponse> {
                override fun onSuccess(response: ReadSctUseCase.ReadSctResponse) { out = response.data }
                override fun onError(message: String) { out = "error" }
            })
        return out
    }

    @Test fun answersSplitOnSeparatorAndFinishedWins() {
        // The answers are split on the separator, and a true finished flag gives SUBMITTED.
        val model = read(SctEntity("a{\$@#!}b", true)) as sct2.SctDataModel
        assertEquals(listOf("a", "b"), model.answerList)
        assertEquals(SctFinishState.SUBMITTED, model.finishState)
    }

    @Test fun unfinishedEntryIsWriting() {
        val model = read(SctEntity("a{\$@#!}b", false)) as sct2.SctDataModel
        assertEquals(SctFinishState.WRITING, model.finishState)
    }

    @Test fun unfinishedEntryWithNoAnswerIsNone() {
        // Two separators give three empty answers, and an unfinished entry with all answers empty
        // is NONE rather than WRITING.
        val model = read(SctEntity("{\$@#!}{\$@#!}", false)) as sct2.SctDataModel
        assertEquals(listOf("", "", ""), model.answerList)
        assertEquals(SctFinishState.NONE, model.finishState)
    }

    @Test fun missingDataReportsError() {
        assertEquals("error", read(null))
    }
}
