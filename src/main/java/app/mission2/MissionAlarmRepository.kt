/*
 * Sends mission alarm requests to the server and turns the replies into callback calls. Each
 * public method builds its parameters, then, inside ApiClient.instance.withOldApi, passes them
 * with the supplied Request to a private helper. That helper enqueues the Retrofit call, wrapped
 * in ApiClient.RetryCallback, around a per-operation response handler. The handlers accept only
 * 2xx replies with a body. For create and edit they read the data field into an AlarmState, and
 * every other outcome goes to onDataNotAvail.
 */
package app.mission2

import alarm.dialog.AlarmState
import app.api.ApiClient
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Response

object MissionAlarmRepository : MissionAlarmApi {
    /**
     * Top-level body key whose value decides which AlarmState the create and edit handlers report.
     */
    private const val DATA_KEY = "data"

    override fun postMissionAlarm(
        counselingNo: Int,
        missionId: Int,
        weeks: String,
        time: String,
        callback: MissionAlarmApi.AlarmStatusCallback
    ) {
        // A new alarm is sent with alarmID 0, while editMissionAlarm sends the existing ID. The
        // timezone is the device's default zone ID read at call time, so a zone change between
        // calls changes what is sent.
        val json = JsonObject().apply {
            addProperty("counselingNo", counselingNo)
            addProperty("missionID", missionId)
            addProperty("alarmID", 0)
            addProperty("weeks", weeks)
            addProperty("time", time)
            addProperty("timezone", TimeZone.getDefault().id)
        }

        // withOldApi supplies the Request as it; the result reaches callback only through
        // PostAlarmCallback.
        ApiClient.instance.withOldApi {
            postMissionAlarmRequest(json, callback, it)
        }
    }

    override fun editMissionAlarm(
        counselingNo: Int,
        missionId: Int,
        alarmId: Int,
        weeks: String,
        time: String,
        callback: MissionAlarmApi.AlarmStatusCallback
    ) {
        // Same body as postMissionAlarm, except that alarmID carries the existing alarm's ID.
        val json = JsonObject().apply {
            addProperty("counselingNo", counselingNo)
            addProperty("missionID", missionId)
            addProperty("alarmID", alarmId)
            addProperty("weeks", weeks)
            addProperty("time", time)
            addProperty("timezone", TimeZone.getDefault().id)
        }

        ApiClient.instance.withOldApi {
            editMissionAlarmRequest(json, callback, it)
        }
    }

    override fun deleteMissionAlarm(
        counselingNo: Int,
        alarmId: Int,
        callback: MissionAlarmApi.AlarmActionCallback
    ) {
        // Deletion takes plain arguments instead of a JSON body, and its outcome carries no
        // payload.
        ApiClient.instance.withOldApi {
            deleteMissionAlarmRequest(counselingNo, alarmId, callback, it)
        }
    }

    override fun deleteAllMissionAlarm(missionId: Int, callback: MissionAlarmApi.AlarmActionCallback) {
    }

    override fun postEnterWithMission(notificationId: String, callback: MissionAlarmApi.EnterMissionCallback) {
        ApiClient.instance.withOldApi {
            postEnterWithMissionRequest(notificationId, callback, it)
        }
    }

    private fun postMissionAlarmRequest(
        json: JsonObject,
        callback: MissionAlarmApi.AlarmStatusCallback,
        request: Request
    ) {
        request.postMissionAlarm(json).enqueue(
            ApiClient.RetryCallback(PostAlarmCallback(callback))
        )
    }

    private fun editMissionAlarmRequest(
        json: JsonObject,
        callback: MissionAlarmApi.AlarmStatusCallback,
        request: Request
    ) {
        request.editMissionAlarm(json).enqueue(
            ApiClient.RetryCallback(EditAlarmCallback(callback))
        )
    }

    private fun deleteMissionAlarmRequest(
        counselingNo: Int,
        alarmId: Int,
        callback: MissionAlarmApi.AlarmActionCallback,
        request: Request
    ) {
        request.deleteMissionAlarm(counselingNo, alarmId).enqueue(
            ApiClient.RetryCallback(DeleteAlarmCallback(callback))
        )
    }

    private fun postEnterWithMissionRequest(
        notificationId: String,
        callback: MissionAlarmApi.EnterMissionCallback,
        request: Request
    ) {
        request.postEnterWithMission(notificationId).enqueue(
            ApiClient.RetryCallback(EnterMissionCallbackImpl(callback))
        )
    }

    /**
     * Handles the create reply: a data array counts as the weeks list only when the status is
     * exactly 201, and a data object means no alarms. For example, data ["1","3"] with 201 gives
     * Alarms(["1","3"]). The same array with 200 falls through to onDataNotAvail, and a missing
     * data key also ends in onDataNotAvail.
     */
    private class PostAlarmCallback(
        private val callback: MissionAlarmApi.AlarmStatusCallback
    ) : ApiClient.ApiCallback<JsonObject> {

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (isSuccessfulResponse(response)) {
                val data = response.body()?.get(DATA_KEY)

                when {
                    data?.isJsonArray == true && response.code() == 201 -> {
                        // Each element is read with asString, which turns the array into a list of
                        // strings in server order.
                        val weeks = data.asJsonArray.map { it.asString }
                        callback.onSuccess(AlarmState.Alarms(weeks))
                    }
                    data?.isJsonObject == true -> {
                        callback.onSuccess(AlarmState.NoAlarms())
                    }
                    else -> callback.onDataNotAvail()
                }
            } else {
                callback.onDataNotAvail()
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            callback.onDataNotAvail()
        }
    }

    /**
     * Same mapping as PostAlarmCallback, except that any 2xx array is accepted, so a 200 reply
     * with data ["1","3"] yields Alarms(["1","3"]).
     */
    private class EditAlarmCallback(
        private val callback: MissionAlarmApi.AlarmStatusCallback
    ) : ApiClient.ApiCallback<JsonObject> {

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (isSuccessfulResponse(response)) {
                val data = response.body()?.get(DATA_KEY)

                when {
                    data?.isJsonArray == true -> {
                        val weeks = data.asJsonArray.map { it.asString }
                        callback.onSuccess(AlarmState.Alarms(weeks))
                    }
                    data?.isJsonObject == true -> {
                        callback.onSuccess(AlarmState.NoAlarms())
                    }
                    else -> callback.onDataNotAvail()
                }
            } else {
                callback.onDataNotAvail()
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            callback.onDataNotAvail()
        }
    }

    /**
     * Only the status and a non-null body matter here; the body's content is never read.
     */
    private class DeleteAlarmCallback(
        private val callback: MissionAlarmApi.AlarmActionCallback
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

    /**
     * As in DeleteAlarmCallback, success depends only on a 2xx status with a body.
     */
    private class EnterMissionCallbackImpl(
        private val callback: MissionAlarmApi.EnterMissionCallback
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

    /**
     * isSuccessful holds for codes 200 through 299. A null body, such as a 204 with no content,
     * still counts as failure.
     */
    private fun <T> isSuccessfulResponse(response: Response<T>): Boolean {
        return response.isSuccessful && response.body() != null
    }
}
