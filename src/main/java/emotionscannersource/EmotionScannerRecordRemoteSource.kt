/*
 * Fetches scan records and one scan's worried story through the old API with a retrying callback,
 * and reports either the data or onDataNotAvail. A failed request, an unsuccessful status and an
 * unreadable body all end in onDataNotAvail, so callers can't tell them apart.
 */
package emotionscannersource

import app.api.ApiClient
import app.emotion2.EmotionScanResponse
import app.emotion4.EmotionScanRecordApi
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Response

/**
 * Reads a user's emotion-scan records and the worried story of one scan from the server.
 */
class EmotionScannerRecordRemoteSource private constructor() : EmotionScanRecordApi {

    companion object {
        private var instance: EmotionScannerRecordRemoteSource? = null

        @JvmStatic
        fun getInstance(): EmotionScannerRecordRemoteSource =
            instance ?: EmotionScannerRecordRemoteSource().also { instance = it }
    }

    override fun getEmotionScanRecords(userId: String, callback: EmotionScanRecordApi.RecordListCallback) {
        ApiClient.getInstance().withOldApi { api ->
            api.getEmotionScanner(userId).enqueue(ApiClient.RetryCallback(object : ApiClient.ApiCallback<EmotionScanResponse> {
                override fun onResponse(call: Call<EmotionScanResponse>, response: Response<EmotionScanResponse>) {
                    // runCatching turns a body that throws while its scan data is read into null,
                    // which is then reported as no data.
                    val records = runCatching { response.body()?.getScanData() }.getOrNull()
                    if (response.isSuccessful && records != null) callback.onDataLoaded(records) else callback.onDataNotAvail()
                }

                override fun onFailure(call: Call<EmotionScanResponse>, t: Throwable) = callback.onDataNotAvail()
            }))
        }
    }

    override fun getEmotionScanTargetRecord(userId: String, scanId: Int, callback: EmotionScanRecordApi.WorriedStoryCallback) {
        ApiClient.getInstance().withOldApi { api ->
            api.getEmotionScannerInfo(userId, scanId).enqueue(ApiClient.RetryCallback(object : ApiClient.ApiCallback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Reads data.worriedStory. A non-object data or a JSON null value throws
                    // inside runCatching and becomes null, like a missing key.
                    val story = runCatching { response.body()?.getAsJsonObject("data")?.get("worriedStory")?.asString }.getOrNull()
                    if (response.isSuccessful && story != null) callback.onDataLoaded(story) else callback.onDataNotAvail()
                }

                // The throwable isn't passed on; the caller only learns that no story is
                // available.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) = callback.onDataNotAvail()
            }))
        }
    }
}
