/*
 * Fetches a scan's result and sends a review of it, each by forwarding the call and its callback
 * to the remote source, which reports back through that callback. The local source is held but not
 * read.
 */
package app.emotion4

import quavanix.EmotionScanReview

/** Scan results come from the remote source; the local source is kept for ProviderModule's order. */
class EmotionScannerResultRepository private constructor(
    private val local: EmotionScanResultApi,
    private val remote: EmotionScanResultApi
) : EmotionScanResultApi {
    override fun getEmotionScanResult(userId: String, scanId: Int, callback: EmotionScanResultApi.EmotionScanResultCallback) =
        remote.getEmotionScanResult(userId, scanId, callback)

    override fun sendEmotionScanResultReview(userId: String, review: EmotionScanReview, callback: EmotionScanResultApi.ReviewResultCallback) =
        remote.sendEmotionScanResultReview(userId, review, callback)

    companion object {
        // Set on the first getInstance call; later calls get this instance back and ignore their
        // arguments.
        private var instance: EmotionScannerResultRepository? = null
        @JvmStatic
        fun getInstance(local: EmotionScanResultApi, remote: EmotionScanResultApi): EmotionScannerResultRepository =
            instance ?: EmotionScannerResultRepository(local, remote).also { instance = it }
    }
}
