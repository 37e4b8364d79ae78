/*
 * Declares callback contracts for fetching one scan's EmotionReport by user and scanId, and for
 * sending an EmotionScanReview, with success and failure reported through separate callback
 * methods.
 */
package app.emotion4

import app.emotion2.EmotionReport
import quavanix.EmotionScanReview

interface EmotionScanResultApi {
    fun getEmotionScanResult(userId: String, scanId: Int, callback: EmotionScanResultCallback)
    interface EmotionScanResultCallback {
        fun onDataLoaded(emotionScanResult: EmotionReport)

        fun onDataNotAvail()
    }

    fun sendEmotionScanResultReview(
        userId: String,
        review: EmotionScanReview,
        callback: ReviewResultCallback
    )
    interface ReviewResultCallback {
        fun onSuccess()

        fun onFailure()
    }
}
