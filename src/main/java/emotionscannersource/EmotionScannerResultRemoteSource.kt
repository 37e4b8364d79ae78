/*
 * Loads one scan's report and posts the user's review of it through the old API, each request
 * wrapped in a retrying callback. The report call answers with the report or onDataNotAvail; the
 * review call answers only onSuccess or onFailure, with no detail of the cause.
 */
package emotionscannersource

import app.api.ApiClient
import app.emotion2.EmotionReport
import app.emotion4.EmotionScanResultApi
import com.google.gson.JsonObject
import quavanix.EmotionScanReview
import retrofit2.Call
import retrofit2.Response

/**
 * Reads the report of one emotion scan from the server and sends the user's review of it.
 */
class EmotionScannerResultRemoteSource private constructor() : EmotionScanResultApi {

    companion object {
        private var instance: EmotionScannerResultRemoteSource? = null

        @JvmStatic
        fun getInstance(): EmotionScannerResultRemoteSource =
            instance ?: EmotionScannerResultRemoteSource().also { instance = it }
    }

    override fun getEmotionScanResult(userId: String, scanId: Int, callback: EmotionScanResultApi.EmotionScanResultCallback) {
        ApiClient.getInstance().withOldApi { api ->
            api.getEmotionScannerResult(userId, scanId).enqueue(ApiClient.RetryCallback(object : ApiClient.ApiCallback<EmotionReport> {
                override fun onResponse(call: Call<EmotionReport>, response: Response<EmotionReport>) {
                    // A successful status with an empty body still counts as no data.
                    val report = response.body()
                    if (response.isSuccessful && report != null) callback.onDataLoaded(report) else callback.onDataNotAvail()
                }

                override fun onFailure(call: Call<EmotionReport>, t: Throwable) = callback.onDataNotAvail()
            }))
        }
    }

    override fun sendEmotionScanResultReview(userId: String, review: EmotionScanReview, callback: EmotionScanResultApi.ReviewResultCallback) {
        // The body carries the two ratings and the opinion; the scan id goes to the request
        // separately, together with the user id.
        val body = JsonObject().apply {
            addProperty("analyticsRate", review.analyticsRate)
            addProperty("guideContentRate", review.guideContentRate)
            addProperty("opinion", review.opinion)
        }
        ApiClient.getInstance().withOldApi { api ->
            api.postEmotionScannerReview(userId, review.scanId, body).enqueue(ApiClient.RetryCallback(object : ApiClient.ApiCallback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // The reply body isn't read; only the HTTP status decides the outcome.
                    if (response.isSuccessful) callback.onSuccess() else callback.onFailure()
                }

                // A network failure is reported the same way as a refused review.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) = callback.onFailure()
            }))
        }
    }
}
