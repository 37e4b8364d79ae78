/*
 * Declares callback contracts for a user's emotion scan records. One call loads the whole list,
 * and the other loads one scan's story text by scanId; each reports through onDataLoaded or
 * onDataNotAvail.
 */
package app.emotion4

import app.emotion2.EmotionScanRecord

interface EmotionScanRecordApi {
    fun getEmotionScanRecords(userId: String, callback: RecordListCallback)
    interface RecordListCallback {
        fun onDataLoaded(list: List<EmotionScanRecord>)

        fun onDataNotAvail()
    }

    fun getEmotionScanTargetRecord(
        userId: String,
        scanId: Int,
        callback: WorriedStoryCallback
    )
    interface WorriedStoryCallback {
        fun onDataLoaded(worriedStory: String)

        fun onDataNotAvail()
    }
}
