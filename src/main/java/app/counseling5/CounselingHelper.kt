/*
 * Turns Retrofit JSON responses from the counseling API into either a data object or an error
 * message. For start, finish and cancel calls, it also updates a CounselingDetail and calls a
 * CounselingView. Each callback expects a body with a boolean "result", a "data" object on success
 * and a "message" string otherwise. CounselingResponseCallback first writes the chosen type and
 * count into the request params. Text-time sessions and all other session kinds then take separate
 * branches, keyed on the action string.
 */
package app.counseling5

import app.api.ApiClient
import app.counseling3.CounselingDetail
import app.extension.toErrorMessage
import app.json.ext.getOrNull
import com.peldator.trost2.R
import app.res2.StringRes2
import chat.model.ReservationStatus
import com.google.gson.JsonObject
import java.util.Calendar
import retrofit2.Call
import retrofit2.Response

object CounselingHelper {

    /**
     * A transport failure reports a null message, and a non-2xx response reports the text from
     * toErrorMessage. A 2xx body is judged by its "result" flag: true passes the "data" object and
     * false passes "message". A 2xx response with no body fails at the non-null assertion.
     */
    class JsonResultCallback(
        private val onSuccessData: (JsonObject) -> Unit,
        private val onErrorMessage: (String?) -> Unit,
    ) : ApiClient.ApiCallback<JsonObject> {

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            onErrorMessage(null)
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (response.isSuccessful) {
                val json = response.body()!!
                if (json["result"].asBoolean) {
                    val data = json["data"].asJsonObject
                    onSuccessData(data)
                } else {
                    onErrorMessage(json["message"].asString)
                }

            } else {
                val msg = response.toErrorMessage()
                onErrorMessage(msg)
            }
        }
    }

    /**
     * Handles every response exactly as JsonResultCallback does, branch for branch.
     */
    class JsonDataCallback(
        private val onSuccessData: (JsonObject) -> Unit,
        private val onErrorMessage: (String?) -> Unit,
    ) : ApiClient.ApiCallback<JsonObject> {

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            onErrorMessage(null)
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (response.isSuccessful) {
                val json = response.body()!!
                if (json["result"].asBoolean) {
                    val data = json["data"].asJsonObject
                    onSuccessData(data)
                } else {
                    onErrorMessage(json["message"].asString)
                }

            } else {
                val msg = response.toErrorMessage()
                onErrorMessage(msg)
            }
        }
    }

    /**
     * Applies the outcome of an action named "start", "finish" or "cancel" to the given
     * CounselingDetail and view. Any other action string only changes params and, outside text
     * time, the reconnect data.
     */
    class CounselingResponseCallback(
        private val params: JsonObject,
        private val counselingDetail: CounselingDetail,
        private val action: String,
        private val view: CounselingView,
    ) : ApiClient.ApiCallback<JsonObject> {

        /**
         * Shows the throwable's message when it has one; otherwise it shows the check-internet
         * string resource.
         */
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            if (t.message?.isNotEmpty() == true) {
                view.toast(t.message ?: "")
            } else {
                view.toast(StringRes2.info_network_check_internet_and_retry)
            }
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (response.isSuccessful) {
                val json = response.body()!!
                if (json["result"].asBoolean) {
                    val dataObj = json["data"].asJsonObject
                    // Written for every session kind before branching, text time included.
                    // addProperty on an existing key replaces the value, so a repeated response
                    // still leaves one value for each key.
                    params.addProperty("counselingType", counselingDetail.couneslingSelectType)
                    params.addProperty("count", counselingDetail.couneslingSelectCount)

                    if (counselingDetail.couneslingSelectType.equals("texttime")) {
                        when (action) {
                            "start" -> {
                                // 텍스트 상담시작
                                dataObj.getOrNull("finishDateTime")?.asString?.let { result ->
                                    view.onStartTextTime(result)

                                    // Runs only when the server sent finishDateTime. A start whose
                                    // start type equals the NoShow description then also gets the
                                    // no-show dialog.
                                    if (counselingDetail.counselingSelectStartType == ReservationStatus.NoShow.desc) {
                                        view.makeBasicDialog(R.string.dialog_txt_counseling_start_type_noshow_started)
                                    }
                                }
                            }

                            "finish" -> {
                                // 텍스트 상담종료
                                counselingDetail.couneslingSelectCount = 0
                                // Finish and cancel both reset the count to 0 and the start type
                                // to empty before telling the view.
                                counselingDetail.counselingSelectStartType = ""
                                view.onFinishTextTime()
                            }

                            "cancel" -> {
                                counselingDetail.couneslingSelectCount = 0
                                counselingDetail.counselingSelectStartType = ""
                                view.onCancelTextTime()
                            }
                        }

                    } else {
                        // 화상상담,전화상담,대면상담
                        setting.setReconnectData(params.toString())
                        // By this point params, now carrying type and count, have been passed to
                        // setReconnectData for any action. The three start cases exclude each
                        // other: ManualFinishedSession only shows a toast, NoShow waits for the
                        // server's finishDateTime, and any other start type sets its end time from
                        // the device clock.
                        if (action == "start" && counselingDetail.counselingSelectStartType.equals(ReservationStatus.ManualFinishedSession.desc)) {
                            view.toast("상담회기가 차감되었습니다.")
                        } else if (action == "start" && counselingDetail.counselingSelectStartType != ReservationStatus.NoShow.desc) {
                            if (counselingDetail.couneslingSelectType.equals("offline")) {
                                view.toast("대면상담은 상담완료 후\n상담종료 버튼만 눌러주시길 바랍니다.")
                            }
                            val calendar = Calendar.getInstance()
                            // The end time is the device clock plus counselingTimeType minutes,
                            // without using the server's data; for example, a start at 14:00 with
                            // "50" gives 14:50. A non-integer counselingTimeType throws
                            // NumberFormatException here.
                            calendar.add(Calendar.MINUTE, counselingDetail.counselingTimeType.toInt())

                            // Offline sessions only switch the view to the cancel button. Every
                            // other kind hands the view the computed end time.
                            when (counselingDetail.couneslingSelectType) {
                                "offline" -> {
                                    view.setCancelBtn()
                                }

                                else -> {
                                    view.onStartVoiceTime(calendar)
                                }
                            }
                        } else if (action == "start" && counselingDetail.counselingSelectStartType == ReservationStatus.NoShow.desc) {
                            // When finishDateTime is missing, a no-show start leaves the view
                            // unchanged.
                            dataObj.getOrNull("finishDateTime")?.asString?.let { finishTime ->
                                view.onStartButNoShow(finishTime)
                            }
                        }
                        // Runs after the start checks, for finish and cancel outside text time.
                        // Unlike the text-time branch, the count and start type stay as they are.
                        if (action == "cancel" || action == "finish") {
                            view.setStartBtn()
                        }
                    }
                } else {
                    val err = json["message"].asString
                    view.toast(err)
                }
            } else {
                // An empty error text falls back to the check-internet string resource, the same
                // as a failure without a message.
                val err = response.toErrorMessage()
                if (err.isNotEmpty()) {
                    view.toast(err)
                } else {
                    view.toast(StringRes2.info_network_check_internet_and_retry)
                }
            }
        }
    }

}
