/*
 * Handles the reservation info response and opens the reservation screen for the chosen slot. The
 * result array must contain an entry whose buyerID equals the activity's mID. counselingStatus
 * comes from the entry that matches buyerId. Schedule items are built in order until one matches
 * targetDate, and a match launches ReserveCounselingActivity with that item, the status and the
 * list. A missing body, a missing own entry or no match shows a network toast, and a body without
 * result does nothing.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import app.helper.AppUtils
import app.api.ApiClient
import app.res2.StringRes2
import android.content.Intent
import android.os.Parcelable
import app.util3.DateFormatter
import app.schedule.CounselingScheduleItem
import com.google.gson.JsonObject
import com.peldator.trost2.feature.counseling.chat.reservation.client.ReserveCounselingActivity
import retrofit2.Call
import retrofit2.Response

/**
 * 상담 예약하기 화면으로 들어가는 단계
 */
class ReservationInfoCallback constructor(private val activity: ChatRoomActivity, private val targetDate: String?, private val buyerId: String?, private val targetType: String?) :
    ApiClient.ApiCallback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.toast(StringRes2.info_network_unstable_communication)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val jResult: JsonObject = response.body() ?: run {
            activity.toast(StringRes2.info_network_unstable_communication)
            return
        }

        if (jResult.has("result")) {
            val result = jResult["result"].asJsonArray
            val myResult = result.map { it.asJsonObject }.find { itItem -> itItem["buyerID"].asString == activity.mID }

            if (myResult == null) {
                activity.toast(StringRes2.info_network_unstable_communication)
                return
            }

            // Falls back to the first entry when buyerId is null or matches nothing; an empty
            // array has already returned at the mID check.
            val buyerInfo = result.find { it.asJsonObject["buyerID"].asString == buyerId }?.asJsonObject ?: result.get(
                0
            ).asJsonObject
            var counselingInfo = buyerInfo["counselingStatus"].asJsonObject

            // Holds one item per visited entry; because the loop breaks at the match, later
            // entries never reach the list passed to the next screen.
            val dataList: MutableList<CounselingScheduleItem?> = ArrayList<CounselingScheduleItem?>()
            var item: CounselingScheduleItem? = null
            for (res in result) {
                val obj = res.asJsonObject
                val scheduleItem = CounselingScheduleItem()

                scheduleItem.date = DateFormatter.convert(obj["paymentDate"].asString)
                scheduleItem.time = obj["scheduleTimeFrom"].asString + " ~ " + obj["scheduleTimeTo"].asString
                scheduleItem.status = obj["result"].asString
                scheduleItem.type = obj["paymentType"].asString
                scheduleItem.partnerName = obj["partnerName"]?.asString ?: ""
                scheduleItem.count = obj["scheduleTime"].asInt
                dataList.add(scheduleItem)

                // The key is the first ten characters of the date with dots turned into dashes,
                // then the start time and the count, joined by bars. For example, start 10:00 with
                // count 1 ends in |10:00|1. A null date gives the literal prefix null.
                val scheduleInfo =
                    scheduleItem.date?.substring(0, 10)?.replace(".", "-").plus("|")
                        .plus(obj["scheduleTimeFrom"].asString).plus("|").plus(scheduleItem.count)
                AppUtils.debug("$scheduleInfo| |$targetDate")
                if (targetDate == scheduleInfo) {
                    item = scheduleItem
                    break
                }
            }

            if(item != null){
                // 예약한 상담 > 선택한 시간의 상담을 예약하러 갈 때
                AppUtils.debug("targetDate: $targetDate, targetType: $targetType")
                AppUtils.debug("counselingInfo: $counselingInfo")
                val intent = Intent(activity, ReserveCounselingActivity::class.java)
                intent.putExtra("type", item.type)
                intent.putExtra("counselingStatus", counselingInfo.toString())
                intent.putExtra("name", activity.userDataStore.clientName)
                // Sends only the date part of the key; a null targetDate never gets here, because
                // it cannot equal the non-null key.
                intent.putExtra("date", targetDate?.subSequence(0, 10))
                intent.putExtra("time", item.time)
                intent.putExtra("paymentTypeItem", targetType)
                intent.putExtra("no", activity.mRoomNum)
                intent.putExtra("userType", activity.userDataStore.userType)
                intent.putParcelableArrayListExtra("list", dataList as? ArrayList<out Parcelable?>?)
                // With CLEAR_TOP and SINGLE_TOP, an existing ReserveCounselingActivity in the task
                // is reused and the activities above it are cleared, instead of a new one being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
            } else {
                activity.toast(StringRes2.info_network_unstable_communication)
                return
            }
        }
    }
}
