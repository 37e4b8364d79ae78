/*
 * Runs GetEmotionRecordsUseCase on the test thread over EmotionScannerRecordRepository, with one
 * in-test object as both of its sources. The served list decides whether that object calls
 * onDataLoaded or onDataNotAvail. run returns the ids from onSuccess and the message from onError
 * as a pair, with the side that was not called left null.
 */
package app.emotion5

import app.emotion2.EmotionScanRecord
import app.emotion4.EmotionScanRecordApi
import app.emotion4.EmotionScannerRecordRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduler.UseCase
import testsupport.Isolation

/** The scanner list's records: sorted by id on a copy; no data is an error, never an empty list. */
@RunWith(RobolectricTestRunner::class)
class EmotionScanUseCasesTest {

    @get:Rule val isolation = Isolation()
    private var served: List<EmotionScanRecord>? = null
    private val remote = object : EmotionScanRecordApi {
        override fun getEmotionScanRecords(userId: String, callback: EmotionScanRecordApi.RecordListCallback) {
            // A null served list means no data; an empty list would still be delivered as data.
            served?.let { callback.onDataLoaded(it) } ?: callback.onDataNotAvail()
        }
        override fun getEmotionScanTargetRecord(userId: String, scanId: Int, callback: EmotionScanRecordApi.WorriedStoryCallback) =
            callback.onDataNotAvail()
    }

    private fun run(): Pair<List<Int>?, String?> {
        var ids: List<Int>? = null
        var error: String? = null
        val useCase = GetEmotionRecordsUseCase(EmotionScannerRecordRepository.getInstance(remote, remote))
        useCase.setRequestValues(GetEmotionRecordsUseCase.RecordsRequest("u1"))
        useCase.setUseCaseCallback(object : UseCase.UseCaseCallback<GetEmotionRecordsUseCase.RecordsResult> {
            override fun onSuccess(response: GetEmotionRecordsUseCase.RecordsResult) { ids = response.list.map { it.id } }
            override fun onError(message: String) { error = message }
        })
        // run is called directly instead of through a UseCaseHandler, and the pair is read right
        // after it returns.
        useCase.run()
        return ids to error
    }

    @Test
    fun recordsComeSortedByIdAndNoDataIsAnError() {
        val given = listOf(3, 1, 2).map { EmotionScanRecord(it, "2026-12-0$it", 1, "joy", 10) }
        served = given
        assertEquals(listOf(1, 2, 3) to null, run())
        // The given list still holds 3, 1, 2, so the sort works on a copy.
        assertEquals(listOf(3, 1, 2), given.map { it.id })

        served = null
        // With no data, onError is called with an empty message and onSuccess is not called.
        assertEquals(null to "", run())
    }
}
