/*
 * Turns the real-time preview on or off by posting a JSON body to the realtimeMessageSetting
 * endpoint and passing the server's verdict to a SwitchCallback. Both setters build the same four
 * fields and differ only in data. They then hand off to sendRequest, which enqueues the call
 * asynchronously through Retrofit. Exactly one of the two callback methods fires for each request.
 */
package counseling5

import app.guide.ApiServiceFactory
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemotePreviewSwitch : PreviewSwitch {
    companion object {
        private var instance: RemotePreviewSwitch? = null
        /**
         * Creates one shared instance on the first call and reuses it afterwards.
         */
        fun getInstance(): RemotePreviewSwitch {
            if (instance == null) {
                instance = RemotePreviewSwitch()
            }
            return instance!!
        }
    }

    /**
     * Sent as the data field: 1 requests on, 0 requests off.
     */
    private val on = 1
    private var off = 0

    private fun sendRequest(json: JsonObject, callback: PreviewSwitch.SwitchCallback) {
        ApiServiceFactory.getInstance().createService(Request::class.java).realtimeMessageSetting(json).enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFailToSwitch()
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val json = response.body()
                // A missing body or a missing result field counts as failure. An HTTP error with
                // no body therefore reports onFailToSwitch, just as a network failure does.
                val isSuccess = json?.get("result")?.asBoolean ?: false
                if (isSuccess) {
                    callback.onSuccessToSwitch()
                } else {
                    callback.onFailToSwitch()
                }
            }
        })
    }

    override fun setOffRealTimePreview(
        userId: String,
        status: String,
        counselingNo: String,
        callback: PreviewSwitch.SwitchCallback
    ) {
        val json = JsonObject()
        json.addProperty("clientID", userId)
        json.addProperty("status", status)
        json.addProperty("counselingNo", counselingNo)
        json.addProperty("data", off)
        sendRequest(json, callback)
    }

    override fun setOnRealTimePreview(
        userId: String,
        status: String,
        counselingNo: String,
        callback: PreviewSwitch.SwitchCallback
    ) {
        val json = JsonObject()
        json.addProperty("clientID", userId)
        json.addProperty("status", status)
        json.addProperty("counselingNo", counselingNo)
        json.addProperty("data", on)
        sendRequest(json, callback)
    }


}
