package emotionscannersource

import app.emotion4.EmotionScanResultApi
import quavanix.EmotionScanReview

/**
 * The device keeps no scan reports and sends no reviews of its own: each call reports that it
 * has nothing, so the repository goes to the server.
 */
class EmotionScannerResultLocalSource private constructor() : EmotionScanResultApi {

    companion object {
        private var instance: EmotionScannerResultLocalSource? = null

        @JvmStatic
        fun getInstance(): EmotionScannerResultLocalSource =
            instance ?: EmotionScannerResultLocalSource().also { instance = it }
    }

    override fun getEmotionScanResult(userId: String, scanId: Int, callback: EmotionScanResultApi.EmotionScanResultCallback) =
        callback.onDataNotAvail()

    override fun sendEmotionScanResultReview(userId: String, review: EmotionScanReview, callback: EmotionScanResultApi.ReviewResultCallback) =
        callback.onFailure()
}
