/*
 * Sends the chosen available schedule to the server as a JSON command and passes the outcome to
 * the caller's callback. submitSelectTime builds the request body, gets a request object from the
 * old API and enqueues the call. ResponseCallback is wrapped in ApiClient.RetryCallback. Network
 * failures and unsuccessful or empty responses become onDataNotAvail with a message; everything
 * else becomes onSuccess.
 */
package app.counseling.schedule

import app.api.ApiClient
import app.counseling.schedule.ScheduleSubmitter.ScheduleCallback
import app.emotion.qna.RecordApiImpl
import app.json.ext.toJsonArray
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import counseling.schedule.SelectCounselingTimeData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

internal object RemoteScheduleSubmitter : ScheduleSubmitter {

  /**
   * A response counts as successful only when the HTTP status is a success and a body was parsed,
   * so a 2xx response with no body is treated as a failure.
   */
  internal fun <T> Response<T>.isResponseSuccessful() = isSuccessful && body() != null

  private class ResponseCallback(private val callback: ScheduleCallback) : ApiClient.ApiCallback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
      // A throwable without a message is reported as an empty string.
      callback.onDataNotAvail(t.message ?: "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
      if (!response.isResponseSuccessful()) {
        // The error body is parsed as JSON, and its message field is passed to the caller;
        // an unreadable or missing message is reported as an empty string.
        callback.onDataNotAvail(
          runCatching { JSONObject(response.errorBody()?.string()).getString(RecordApiImpl.KEY_MESSAGE) }.getOrDefault("")
        )
        return
      }

      callback.onSuccess()
    }
  }

  private fun enqueueCounselingRequest(json: JsonObject?, callback: ScheduleCallback, req: Request) {
    req.commonCounseling(json)
      .enqueue(ApiClient.RetryCallback(ResponseCallback(callback)))
  }

  override fun submitSelectTime(model: SelectCounselingTimeData, callback: ScheduleCallback) {
    val json = JsonObject().apply {
      // The type field names the command the shared counseling endpoint runs. The schedule list
      // goes in as a JSON array, beside its weeks and times fields.
      addProperty("type", "submitAvailableSchedule")
      addProperty("partnerID", model.partnerId)
      addProperty("counselingNo", model.counselingNo)

      add("availableSchedule", model.availableSchedule.toJsonArray())
      addProperty("availableScheduleWeeks", model.availableScheduleWeeks)
      addProperty("availableScheduleTimes", model.availableScheduleTimes)
    }

    ApiClient.instance.withOldApi { req ->
      enqueueCounselingRequest(json, callback, req)
    }
  }

}
