/*
 * Checks whether a mission can be registered and posts new missions, reporting through MissionApi
 * callbacks. Each public method hands its work to a private helper inside
 * ApiClient.instance.withOldApi. That helper enqueues a Retrofit call, wrapped in
 * ApiClient.RetryCallback, around a response handler. The status handler turns the reply into a
 * DialogState, including a message read from a 400 error body. The post handler only checks for a
 * 2xx reply with a body.
 */
package app.mission2

import alarm.dialog.DialogState
import app.api.ApiClient
import app.emotion.qna.RecordApiImpl
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

object MissionRepository : MissionApi {
    /**
     * Keys read from the status reply: data holds an object that may carry isRequiredConfirm, and
     * message sits at the top level beside it.
     */
    private const val dataKey = "data"
    private const val messageKey = "message"
    private const val requiredConfirmKey = "isRequiredConfirm"

    override fun getStatusMissionRegister(counselingNo: Int, callback: MissionApi.MissionStatusCallback) {
        ApiClient.instance.withOldApi {
            getStatusMissionRequest(counselingNo, callback, it)
        }
    }

    override fun postMission(counselingNo: Int, title: String, content: String, callback: MissionApi.MissionPostCallback) {
        val json = JsonObject().apply {
            addProperty("counselingNo", counselingNo)
            addProperty("title", title)
            addProperty("content", content)
        }
        
        ApiClient.instance.withOldApi {
            postMissionRequest(json, callback, it)
        }
    }

    private fun getStatusMissionRequest(
        counselingNo: Int,
        callback: MissionApi.MissionStatusCallback,
        request: Request
    ) {
        request.getStatusMission(counselingNo).enqueue(
            ApiClient.RetryCallback(StatusResponseCallback(callback))
        )
    }

    private fun postMissionRequest(
        json: JsonObject,
        callback: MissionApi.MissionPostCallback,
        request: Request
    ) {
        request.postMission(json).enqueue(
            ApiClient.RetryCallback(PostMissionCallback(callback))
        )
    }

    private class StatusResponseCallback(
        private val callback: MissionApi.MissionStatusCallback
    ) : ApiClient.ApiCallback<JsonObject> {

        /**
         * A 2xx body whose data carries isRequiredConfirm becomes MessageWithConfirm. For example,
         * {"data":{"isRequiredConfirm":true},"message":"m"} gives MessageWithConfirm("m", true),
         * while {"data":{}} gives Dismissed.
         */
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (isSuccessfulResponse(response)) {
                val responseData = response.body()
                if (responseData != null) {
                    val data = responseData[dataKey].asJsonObject
                    if (data.has(requiredConfirmKey)) {
                        val isRequiredConfirm = data[requiredConfirmKey].asBoolean
                        val message = responseData[messageKey].asString
                        callback.onSuccess(DialogState.MessageWithConfirm(message, isRequiredConfirm))
                        // Returning here keeps the Dismissed state below from being sent as a
                        // second result.
                        return
                    }
                }
                callback.onSuccess(DialogState.Dismissed())
            } else if (response.code() == 400) {
                try {
                    val message = JSONObject(response.errorBody()?.string())
                        .getString(RecordApiImpl.KEY_MESSAGE)
                    callback.onSuccess(DialogState.Message(message))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callback.onDataNotAvail()
                }
            } else {
                callback.onDataNotAvail()
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            callback.onDataNotAvail()
        }
    }

    private class PostMissionCallback(
        private val callback: MissionApi.MissionPostCallback
    ) : ApiClient.ApiCallback<JsonObject> {

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (isSuccessfulResponse(response)) {
                callback.onSuccess()
            } else {
                callback.onDataNotAvail()
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            callback.onDataNotAvail()
        }
    }

    private fun <T> isSuccessfulResponse(response: Response<T>): Boolean {
        return response.isSuccessful && response.body() != null
    }
}
