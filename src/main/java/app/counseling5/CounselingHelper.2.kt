/*
 * Runs a counselor's start, cancel and finish flow for a counseling session and fetches voice and
 * face room data. A chain of item dialogs (selectCounselingType, then validateAndSelectCount, then
 * selectStartOption) writes the chosen type, payment key, session count and start situation into
 * the mutable CounselingDetail. startCounseling then shows confirmation dialogs and ends in
 * sendCounselingRequest, which posts a JSON body through the old API. Each method that takes a
 * Context casts it to CounselableView, which shows toasts and tagged item dialogs and hears about
 * each choice. Dialog tags pile up in one shared list until a start option is picked, when the
 * view is told to clear them all.
 */
package app.counseling5

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.widget.Toast
import app.api.ApiClient
import app.counseling3.CounselingDetail
import app.di.AppDependencies
import app.itemdialog.selectItemDialog
import com.peldator.trost2.R
import app.res2.StyleRes
import app.session.UserDataStore
import chat.model.ReservationStatus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import counseling.domain.CounselingPayment
import java.util.Calendar
import media.counseling.MediaCounselingModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CounselingHelper {

    /**
     * Resolved from AppDependencies.setting on first access only; Kotlin's default lazy is
     * synchronized, so every caller sees the same store.
     */
    private val settingLazy = lazy { createSetting() }
    private val setting: UserDataStore get() = settingLazy.value

    /**
     * Shared by every caller of this object. Tags are added each time an item dialog is shown and
     * removed only in clearDialogs, so backing out with "이전" or "취소" leaves old tags in place.
     */
    private val pendingDialogTags = mutableListOf<String>()

    /**
     * Asks for confirmation, then sends a "cancel" request. The body also carries the detail's
     * current start type and key, whatever earlier selections left there.
     */
    fun cancelCounseling(context: Context, counselingInfo: CounselingDetail) {
        val counselingView = context as CounselableView
        AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)
            .setPositiveButton("확인") { _, _ ->
                sendCounselingRequest(counselingView, "cancel", counselingInfo)
            }
            .setNegativeButton("취소", null)
            .setMessage(R.string.txt_partner_counseling_cancel_info)
            .setCancelable(false)
            .show()
    }

    /**
     * Same flow as cancelCounseling with the "finish" request type and the finish notice.
     */
    fun finishCounseling(context: Context, counselingInfo: CounselingDetail, isInCounseling: Boolean) {
        val counselingView = context as CounselableView
        AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)
            .setPositiveButton("확인") { _, _ ->
                sendCounselingRequest(counselingView, "finish", counselingInfo)
            }
            .setNegativeButton("취소", null)
            .setMessage(R.string.txt_partner_counseling_finish_info)
            .setCancelable(false)
            .show()
    }

    /**
     * Chooses the face room endpoint when isFace is true and the voice room endpoint otherwise.
     * The callbacks get the response body, or a message string on failure.
     */
    fun getMediaTimeRoomInfo(
        counselingId: String,
        onSuccess: (JsonObject) -> Unit,
        onFailure: (String) -> Unit,
        isFace: Boolean = false
    ) {
        if (isFace) {
            ApiClient.getInstance().withOldApi { request ->
                requestFaceRoomInfo(counselingId, onSuccess, onFailure, request)
            }
        } else {
            ApiClient.getInstance().withOldApi { request ->
                requestVoiceRoomInfo(counselingId, onSuccess, onFailure, request)
            }
        }
    }

    /**
     * Every string field becomes null when its key is missing or JSON null. Some keys differ from
     * the field names: reservationType feeds reservationStatus and paymentTypeItem feeds
     * counselingKey. isNoShowMode is true only when paymentType contains "F", so a missing
     * paymentType gives false. A missing channelToken becomes an empty string.
     */
    fun mapToVoiceModel(data: JsonObject, counselingInfo: CounselingDetail): MediaCounselingModel {
        return MediaCounselingModel(
            partnerName = if (!data.has("partnerName") || data.get("partnerName").isJsonNull) null else data.get("partnerName")?.asString,
            partnerImg = if (!data.has("partnerProfileImage") || data.get("partnerProfileImage").isJsonNull) null else data.get("partnerProfileImage")?.asString,
            clientName = if (!data.has("userName") || data.get("userName").isJsonNull) null else data.get("userName")?.asString,
            clientImg = if (!data.has("userProfileImage") || data.get("userProfileImage").isJsonNull) null else data.get("userProfileImage")?.asString,
            roomId = if (!data.has("roomId") || data.get("roomId").isJsonNull) null else data.get("roomId")?.asString,
            paymentType = if (!data.has("paymentType") || data.get("paymentType").isJsonNull) null else data.get("paymentType")?.asString,
            reservationStatus = if (!data.has("reservationType") || data.get("reservationType").isJsonNull) null else data.get("reservationType")?.asString,
            counselingCount = if (!data.has("counselingCount") || data.get("counselingCount").isJsonNull) null else data.get("counselingCount")?.asString,
            counselingKey = if (!data.has("paymentTypeItem") || data.get("paymentTypeItem").isJsonNull) null else data.get("paymentTypeItem")?.asString,
            counselingStartTime = if (!data.has("startedAt") || data.get("startedAt").isJsonNull) null else data.get("startedAt")?.asString,
            counselingFinishTime = if (!data.has("finishedAt") || data.get("finishedAt").isJsonNull) null else data.get("finishedAt")?.asString,
            isCounselingStarted = (if (!data.has("isCounselingStarted") || data.get("isCounselingStarted").isJsonNull) null else data.get("isCounselingStarted").asBoolean) ?: false,
            counselingInfo = counselingInfo,
            isNoShowMode = (if (!data.has("paymentType") || data.get("paymentType").isJsonNull) null else data.get("paymentType")?.asString)?.contains("F") ?: false,
            channelToken = (if (!data.has("channelToken") || data.get("channelToken").isJsonNull) null else data.get("channelToken")?.asString) ?: ""
        )
    }

    /**
     * Second step of the selection chain. It needs both a type and a key, then copies count, type
     * and minutes from the payment item whose itemKey matches. With no match, the values set by
     * selectCounselingType stay in place.
     */
    private fun validateAndSelectCount(context: Context, counselingInfo: CounselingDetail) {
        val counselingView = context as CounselableView

        if (counselingInfo.couneslingSelectType.isEmpty() || counselingInfo.counselingKey.isEmpty()) {
            Toast.makeText(context, "상담 종류를 선택해주세요.", Toast.LENGTH_SHORT).show()
        } else {
            for (item in counselingInfo.counselingPaymentItem) {
                if (item.itemKey == counselingInfo.counselingKey) {
                    counselingInfo.counselingKey = item.itemKey
                    counselingInfo.counselingAvailableCount = item.allCount
                    counselingInfo.couneslingSelectType = item.type
                    // timer is divided by 60 with integer division, so a timer of 3000 gives "50"
                    // and 3030 also gives "50".
                    counselingInfo.counselingTimeType = (item.timer / 60).toString()
                    break
                }
            }

            val timeSet = HashSet(emptyList<String>())
            val timeList = mutableListOf<String>()
            timeList.clear()
            timeList.addAll(timeSet)

            // toInt throws NumberFormatException when counselingTimeType is not numeric, for
            // example when the key's tail after its first character is not a number.
            val time = counselingInfo.counselingTimeType.toInt()
            val countlistNum = counselingInfo.counselingAvailableCount
            // One label per remaining session, so an available count of 0 yields an empty array.
            val countlist = Array(countlistNum) { "" }

            for (i in 0 until countlistNum) {
                // With 3 available and 50 minutes, this builds "1회 (50분)", "2회 (100분)" and "3회
                // (150분)".
                countlist[i] = String.format("%d회 (%d분)", i + 1, time * (i + 1))
            }

            if (countlist.isEmpty()) {
                counselingView.toast("잔여 상담 횟수가 부족합니다.")
            } else {
                val dialog = selectItemDialog {
                    setTitle("상담 횟수를 선택해주세요.")
                    setItems(countlist.toList())
                    onSelectItem("다음") { index, item ->
                        // The item label starts with the count, e.g. "3회 (150분)"
                        val keyTemp = item.substringBefore("회").toInt()
                        // The labels never exceed the available count, so this branch is reached
                        // only if the count changes while the dialog is open.
                        if (counselingInfo.counselingAvailableCount < keyTemp) {
                            counselingView.toast("잔여 상담 횟수가 부족합니다.")
                        } else {
                            counselingInfo.couneslingSelectCount = keyTemp
                            // The view gets the detail's total counseling time as a string once
                            // the count is stored, and the chain moves on to the start option.
                            counselingView.onSelectCount(counselingInfo.counselingTotalCounselingTime.toString())
                            selectStartOption(context, counselingInfo)
                        }
                    }
                    onCancel("이전") {}
                }
                // The dialog's hash code doubles as its tag, so clearDialogs can find it later.
                val tag = dialog.hashCode().toString()
                pendingDialogTags.add(tag)
                counselingView.showItemDialog(dialog, tag)
            }
        }
    }

    /**
     * Third step. It checks type, key and a nonzero count again, because couneslingSelectCount is
     * reset to 0 whenever a new type is picked.
     */
    private fun selectStartOption(context: Context, counselingInfo: CounselingDetail) {
        if (counselingInfo.couneslingSelectType.isEmpty() || counselingInfo.counselingKey.isEmpty()) {
            Toast.makeText(context, "상담 종류를 선택해주세요.", Toast.LENGTH_SHORT).show()
        } else if (counselingInfo.couneslingSelectCount == 0) {
            Toast.makeText(context, "상담 횟수를 선택해주세요.", Toast.LENGTH_SHORT).show()
        } else {
            val counselingView = context as CounselableView

            // Voice and face get a "room open" option. Every other type, including offline, gets
            // the no-reservation and reservation options instead.
            val items = if (counselingInfo.couneslingSelectType == "voicetime") {
                listOf("전화상담방 열기", "내담자 미접속(예약시간 10분후)", "1회 수동 차감")
            } else if (counselingInfo.couneslingSelectType == "facetime") {
                listOf("화상상담방 열기", "내담자 미접속(예약시간 10분후)", "1회 수동 차감")
            } else {
                listOf("예약없이 바로 상담", "예약 상담", "내담자 미접속(예약시간 10분후)", "1회 수동 차감")
            }

            val dialog = selectItemDialog {
                setTitle("상담 시작 상황 선택")
                setItems(items)
                // Picking an option first clears every tracked dialog, including the type and
                // count dialogs still stacked under this one.
                onSelectItem("시작") { index, _ ->
                    clearDialogs(counselingView)
                    // Maps the chosen label back to a ReservationStatus description. The labels
                    // come only from items, so the else branch cannot be reached with these lists.
                    val st = when (items[index]) {
                        "예약없이 바로 상담" -> ReservationStatus.NoReservation.desc
                        "예약 상담" -> ReservationStatus.Reservation.desc
                        "전화상담방 열기", "화상상담방 열기" -> ReservationStatus.ManualRoomGenerate.desc
                        "내담자 미접속(예약시간 10분후)" -> ReservationStatus.NoShow.desc
                        "1회 수동 차감" -> ReservationStatus.ManualFinishedSession.desc
                        else -> throw IllegalStateException()
                    }
                    counselingInfo.counselingSelectStartType = st
                    // getTypeLabel throws for a type other than the four it knows, so an unknown
                    // type fails here after the start type has been stored.
                    counselingView.onSelectCounselingItem(
                        getTypeLabel(counselingInfo.couneslingSelectType),
                        counselingInfo.counselingTotalCounselingTime.toString(),
                        items[index]
                    )
                }
                onCancel("이전") {}
            }
            val tag = dialog.hashCode().toString()
            pendingDialogTags.add(tag)
            counselingView.showItemDialog(dialog, tag)
        }
    }

    /**
     * Picks one of three dialogs from the stored start type: no-show, manual deduction, or a
     * summary of type, count and times. Every positive button ends in a "start" request.
     */
    private fun showStartConfirmDialog(context: Context, counselingInfo: CounselingDetail) {
        val counselingView = context as CounselableView
        val builder = StringBuilder()

        if (counselingInfo.counselingSelectStartType == ReservationStatus.NoShow.desc) {
            val tpl = context.resources.getString(R.string.dialog_txt_counseling_start_type_noshow)
            // The string resource is a format template filled with the client name from settings,
            // and Html.fromHtml renders any markup it contains.
            val message = String.format(tpl, setting.clientName)
            AlertDialog.Builder(context)
                .setMessage(Html.fromHtml(message))
                .setPositiveButton("시작") { dialog, which -> onStartConfirmed(counselingView, counselingInfo, dialog, which) }
                .setNegativeButton("취소") { _, _ -> }
                .setCancelable(false)
                .show()
        } else if (counselingInfo.counselingSelectStartType == ReservationStatus.ManualFinishedSession.desc) {
            AlertDialog.Builder(context)
                .setMessage(Html.fromHtml("상담을 진행하지 않고 회기만 1회 차감됩니다."))
                .setPositiveButton("시작") { dialog, which -> onManualFinishStartConfirmed(counselingView, counselingInfo, dialog, which) }
                .setNegativeButton("취소") { _, _ -> }
                .setCancelable(false)
                .show()
        } else {
            // time holds the number of sessions, not minutes. The minutes come from multiplying it
            // by counselingTimeType.
            val time = counselingInfo.couneslingSelectCount
            val startTime = Calendar.getInstance()
            val finishTime = Calendar.getInstance()

            when (counselingInfo.couneslingSelectType) {
                "facetime" -> builder.append("화상상담 ")
                "voicetime" -> builder.append("전화상담 ")
                else -> builder.append("텍스트 테라피 ")
            }

            // For 2 sessions of 50 minutes this appends "2회 (100분)".
            builder.append(String.format("%d회 (%d분)\n\n", time, time * counselingInfo.counselingTimeType.toInt()))
            // Calendar.HOUR_OF_DAY is the 24-hour field (0 to 23), so 13:05 prints as 13:05.
            builder.append(String.format("[시작] %02d:%02d ~ ", startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE)))

            // The minute value can go past 59. Calendar is lenient by default, so set() rolls the
            // excess into hours: 13:40 plus 100 minutes gives minute 140, which prints as 15:20.
            val minute = startTime.get(Calendar.MINUTE) + (time * counselingInfo.counselingTimeType.toInt())
            finishTime.set(Calendar.MINUTE, minute)
            builder.append(String.format("[종료] %02d:%02d", finishTime.get(Calendar.HOUR_OF_DAY), finishTime.get(Calendar.MINUTE)))

            AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)
                .setTitle(R.string.txt_partner_counseling_start_info)
                .setMessage(builder.toString())
                .setPositiveButton("확인") { dialog, which -> onStartInfoConfirmed(counselingView, counselingInfo, dialog, which) }
                .setNegativeButton("취소", null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Builds the request body from the detail and sends it to the endpoint for the selected type.
     * The type argument is one of "start", "cancel" or "finish".
     */
    private fun sendCounselingRequest(counselingView: CounselableView, type: String, counselingInfo: CounselingDetail) {
        val json = JsonObject().apply {
            addProperty("type", type)
            // toInt throws NumberFormatException when counselingNo is not numeric, before anything
            // is sent.
            addProperty("counselingNo", counselingInfo.counselingNo.toInt())
            // For voice and face, the branch below adds paymentTypeItem again without this check,
            // replacing any value set here.
            if (counselingInfo.counselingKey.contains("T")) {
                addProperty("paymentTypeItem", counselingInfo.counselingKey)
            }
            if (type == "start") {
                // Only start requests carry the session count.
                addProperty("count", counselingInfo.couneslingSelectCount)
            }
            addProperty("userType", counselingInfo.clientUserType)
            addProperty("counselingStartType", counselingInfo.counselingSelectStartType)
        }

        // The info view is hidden before the call is queued, so it stays hidden whatever the
        // outcome.
        counselingView.hideCounselingInfo()

        ApiClient.getInstance().withOldApi { request ->
            val call: Call<JsonObject> = when (counselingInfo.couneslingSelectType) {
                "voicetime" -> {
                    json.addProperty("channelState", "")
                    json.addProperty("paymentTypeItem", counselingInfo.counselingKey)
                    // Voice requests store their full JSON, including the empty channelState, in
                    // settings as reconnectData before sending.
                    setting.reconnectData = json.toString()
                    request.voiceReservation(json)
                }
                "facetime" -> {
                    json.addProperty("channelState", "")
                    json.addProperty("paymentTypeItem", counselingInfo.counselingKey)
                    // Face requests store their body in the same reconnectData slot, so the last
                    // voice or face request sent is the one kept.
                    setting.reconnectData = json.toString()
                    request.faceReservation(json)
                }
                "texttime" -> request.textReservation(json)
                "offline" -> request.offlineReservation(json)
                else -> request.textReservation(json)
            }
            // The response handler is wrapped in ApiClient.RetryCallback instead of being passed
            // straight to enqueue.
            call.enqueue(
                ApiClient.RetryCallback(
                    CounselingResponseCallback(json, counselingInfo, type, counselingView)
                )
            )
        }
    }

    /**
     * Turns the HTTP result into a toast chosen by request type. It uses only the view and the
     * stored type and start type; json is kept but not read.
     */
    private class CounselingResponseCallback(
        private val json: JsonObject,
        private val counselingInfo: CounselingDetail,
        private val type: String,
        private val counselingView: CounselableView
    ) : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            val code = response.code()
            val body = response.body()
            // Only 200 counts as success here. Any other 2xx code falls into the last branch.
            if (code == 200) {
                when (type) {
                    "start" -> {
                        // A successful start gives a toast only for reservation starts. Other
                        // start types finish silently.
                        if (counselingInfo.counselingSelectStartType == ReservationStatus.Reservation.desc) {
                            counselingView.toast("상담예약이 완료되었습니다.")
                        }
                    }
                    "cancel" -> counselingView.toast("해당 상담이 취소되었습니다.")
                    "finish" -> counselingView.toast("해당 상담이 종료되었습니다.")
                }
            } else if (code >= 500) {
                // Any status of 500 or higher gives the same maintenance toast, whatever the
                // request type.
                counselingView.toast("현재 서버점검중입니다.")
            } else {
                when (type) {
                    "start" -> {
                        // Retrofit usually leaves body null on an error status, so the error body
                        // is parsed with Gson. If that parse fails, errorJson is null and the
                        // toast shows "null" as the message.
                        val errorJson = body ?: runCatching { Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java) }.getOrNull()
                        counselingView.toast("상담시작 API 오류\n${errorJson?.get("message")?.asString}")
                    }
                    "cancel" -> counselingView.toast("해당 상담이 취소에 실패하였습니다.")
                    "finish" -> counselingView.toast("해당 상담이 종료에 실패하였습니다.")
                }
            }
        }

        /**
         * Transport failures get one generic network toast for every request type.
         */
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            counselingView.toast("네트워크 오류입니다.")
        }
    }

    /**
     * Passes the body on only when the status is 2xx and the body is non-null. Otherwise it passes
     * the HTTP reason phrase, or the throwable's message (empty if none) on transport failure.
     */
    private class JsonResultCallback(
        private val success: (JsonObject) -> Unit,
        private val fail: (String) -> Unit
    ) : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            val body = response.body()
            if (response.isSuccessful && body != null) success(body) else fail(response.message())
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            fail(t.message ?: "")
        }
    }

    /**
     * Behaves the same as JsonResultCallback. It is the one used for voice room lookups.
     */
    private class JsonDataCallback(
        private val success: (JsonObject) -> Unit,
        private val fail: (String) -> Unit
    ) : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            val body = response.body()
            if (response.isSuccessful && body != null) success(body) else fail(response.message())
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            fail(t.message ?: "")
        }
    }

    /**
     * The face room lookup goes through JsonResultCallback inside a RetryCallback.
     */
    private fun requestFaceRoomInfo(
        counselingId: String,
        onSuccess: (JsonObject) -> Unit,
        onFail: (String) -> Unit,
        request: Request
    ) {
        request.getFaceRoom(counselingId).enqueue(
            ApiClient.RetryCallback(
                JsonResultCallback(
                    success = onSuccess,
                    fail = onFail
                )
            )
        )
    }

    /**
     * The voice room lookup goes through JsonDataCallback inside a RetryCallback.
     */
    private fun requestVoiceRoomInfo(
        counselingId: String,
        onSuccess: (JsonObject) -> Unit,
        onFail: (String) -> Unit,
        request: Request
    ) {
        request.getVoiceRoom(counselingId).enqueue(
            ApiClient.RetryCallback(
                JsonDataCallback(
                    success = onSuccess,
                    fail = onFail
                )
            )
        )
    }

    private fun createSetting(): UserDataStore {
        return AppDependencies.setting
    }

    /**
     * First step of the selection chain. It lists the distinct names of payment items that still
     * have sessions left and maps each name to a "type/itemKey" pair for the next step.
     */
    fun selectCounselingType(context: Context, counselingInfo: CounselingDetail) {
        val counselingView = context as CounselableView
        val paymentItems = counselingInfo.counselingPaymentItem
        val noDuplicationItemList = mutableListOf<String>()
        val realPayments = mutableListOf<CounselingPayment>()

        // Items with a leftCount of 0 are dropped, and so is any item whose leftCount access
        // throws NumberFormatException.
        for (item in paymentItems) {
            try {
                if (item.leftCount == 0) continue
                realPayments.add(item)
            } catch (_: NumberFormatException) {
            }
        }

        // Removes duplicate names and keeps the order of first appearance, which is the order
        // shown in the dialog.
        for (payment in realPayments) {
            if (payment.itemName !in noDuplicationItemList) noDuplicationItemList.add(payment.itemName)
        }

        if (noDuplicationItemList.isEmpty()) {
            counselingView.toast("잔여 상담권이 없습니다.")
        } else {
            val typeMap = HashMap<String, String>()

            // This scan covers all payment items, including the exhausted ones, and mapResult
            // keeps the last match. Items voicetime/T30 then voicetime/T50 under one name give
            // "voicetime/T50".
            for (name in noDuplicationItemList) {
                val relatedList = mutableListOf<CounselingPayment>()
                for (item in paymentItems) {
                    if (name == item.itemName) {
                        relatedList.add(item)
                    }
                }
                var mapResult = ""
                for (item in relatedList) {
                    mapResult = item.type + "/" + item.itemKey
                }
                typeMap[name] = mapResult
            }

            val itemNames = typeMap.keys
            val templist = mutableListOf<String>()
            for (item in itemNames) {
                typeMap[item]?.let { templist.add(it) }
            }

            val dialog = selectItemDialog {
                setTitle("상담 종류를 선택해주세요.")
                setItems(noDuplicationItemList)
                onSelectItem("다음") { _, item ->
                    val firstItem = typeMap[item]
                    if (firstItem != null) {
                        // Splitting on "/" assumes the type itself contains no slash, so
                        // tempArr[0] is the type and tempArr[1] the key.
                        val tempArr = firstItem.split("/")
                        counselingInfo.couneslingSelectType = tempArr[0]
                        counselingInfo.counselingKey = tempArr[1]
                        // The time type is the key without its first character, so "T50" gives
                        // "50".
                        counselingInfo.counselingTimeType = counselingInfo.counselingKey.substring(1)
                        counselingInfo.couneslingSelectCount = 0
                        // The view receives only the first space-separated word of the chosen
                        // name.
                        counselingView.onSelectType(item.split(" ")[0])
                        validateAndSelectCount(context, counselingInfo)
                    } else {
                        throw IllegalStateException()
                    }
                }
                // Cancelling the first step tells the view to clear its reservation settings,
                // unlike the later steps whose cancel does nothing.
                onCancel("취소") {
                    counselingView.clearReservationSetting()
                }
            }
            val tag = dialog.hashCode().toString()
            pendingDialogTags.add(tag)
            counselingView.showItemDialog(dialog, tag)
        }
    }

    /**
     * This and the next two handlers all hide the info view and send the "start" request. The
     * dialog and button arguments are not used.
     */
    private fun onStartConfirmed(counselingView: CounselableView, counselingInfo: CounselingDetail, dialog: DialogInterface, which: Int) {
        counselingView.hideCounselingInfo()
        sendCounselingRequest(counselingView, "start", counselingInfo)
    }

    private fun onManualFinishStartConfirmed(counselingView: CounselableView, counselingInfo: CounselingDetail, dialog: DialogInterface, which: Int) {
        counselingView.hideCounselingInfo()
        sendCounselingRequest(counselingView, "start", counselingInfo)
    }

    private fun onStartInfoConfirmed(counselingView: CounselableView, counselingInfo: CounselingDetail, dialog: DialogInterface, which: Int) {
        counselingView.hideCounselingInfo()
        sendCounselingRequest(counselingView, "start", counselingInfo)
    }

    /**
     * error() throws IllegalStateException for any type other than these four.
     */
    private fun getTypeLabel(type: String): String {
        return when (type) {
            "facetime" -> "화상"
            "voicetime" -> "전화"
            "texttime" -> "텍스트"
            "offline" -> "대면"
            else -> error("알 수 없는 상담 타입")
        }
    }

    /**
     * The view dismisses every tracked tag, then the shared list is emptied, so a tag is never
     * cleared twice.
     */
    private fun clearDialogs(counselingView: CounselableView) {
        counselingView.clearDialogs(pendingDialogTags)
        pendingDialogTags.clear()
    }

    /**
     * Offline sessions skip the option check and every dialog and are sent at once. Other types
     * must pass isNotCounsellable first.
     */
    fun startCounseling(context: Context, counselingInfo: CounselingDetail) {
        val counselingView = context as CounselableView

        if (counselingInfo.couneslingSelectType == "offline") {
            sendCounselingRequest(counselingView, "start", counselingInfo)
            return
        }

        if (counselingInfo.isNotCounsellable) {
            counselingView.toast("시작할 상담 옵션을 선택해주세요.")
            return
        }

        // Text goes straight to the start confirmation. Every other type sees the mobile
        // data notice first.
        if (counselingInfo.couneslingSelectType == "texttime") {
            showStartConfirmDialog(context, counselingInfo)
        } else {
            var message = ""

            // A type other than voice and face, with text already handled above, gets the notice
            // with no prefix.
            if (counselingInfo.couneslingSelectType == "voicetime") {
                message += "전화상담은 "
            } else if (counselingInfo.couneslingSelectType == "facetime") {
                message += "화상상담은 "
            }

            message += "데이터 네트워크로 연결이 됩니다. LTE(3G) 사용시 별도의 무선 데이터 이용료가 발생할 수 있습니다.\n\nWifi로 연결하시는 경우 안정된 네트워크 환경에서 이용해주시기 바랍니다."

            AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)
                .setMessage(message)
                .setTitle("데이터 연결 안내")
                .setPositiveButton("확인") { dialog, which -> retryStartConfirm(context, counselingInfo, dialog, which) }
                .setNegativeButton("취소", null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Confirming the data notice leads to the same start confirmation that text sessions see
     * directly.
     */
    private fun retryStartConfirm(context: Context, counselingInfo: CounselingDetail, dialog: DialogInterface, which: Int) {
        showStartConfirmDialog(context, counselingInfo)
    }
}
