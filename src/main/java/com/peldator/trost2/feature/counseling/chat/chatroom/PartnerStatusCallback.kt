/*
 * Handles the response to the counselor status check for the chat room activity. A failed call or
 * an unsuccessful response clears the loading state. When data carries a paymentStatus,
 * partner_finish shows a dialog, and a value other than the stored partner id shows a toast; both
 * cases return early without clearing loading. Otherwise the partner work mode is stored on the
 * activity and the user data store, and then loading is cleared.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.app.AlertDialog
import app.api.ApiClient
import app.res2.StringRes2
import app.res2.StyleRes
import com.peldator.trost2.StringResourceIds as ChatroomStringIds
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Response

/**
 * 상담사 결제 상태 및 근무 모드 확인
 */
class PartnerStatusCallback constructor(private val activity: ChatRoomActivity) :
    ApiClient.ApiCallback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.toast(StringRes2.info_network_check_internet_and_retry)
        activity.setLoading(false)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            val jsonObject = response.body()!!
            // A successful body whose data field is missing or is not an object makes this cast
            // throw.
            if ((jsonObject["data"] as JsonObject).has("paymentStatus")) {
                val paymentStatus = (jsonObject["data"] as JsonObject)["paymentStatus"].asString
                if (paymentStatus == "partner_finish") {
                    AlertDialog.Builder(activity.getContext(), StyleRes.AppBaseThemeDialog).apply {
                        setTitle(activity.userDataStore.partnerName + activity.getString(
                            ChatroomStringIds.txt_chatroom_partner_select_disable_dialog_title
                        )
                        )
                        setMessage(activity.getString(ChatroomStringIds.txt_chatroom_partner_select_disable_dialog_message))
                        setPositiveButton("확인", null)
                    }.show()
                    return
                } else if (paymentStatus != activity.userDataStore.partnerId) {
                    activity.toast(ChatroomStringIds.info_counselor_already_connected)
                    return
                }
            }

            if (jsonObject.has("partnerData")) {
                // A partnerData object without a workMode field falls back to texttime.
                activity.mWorkMode =
                    jsonObject["partnerData"].asJsonObject["workMode"]?.asString ?: "texttime";
                activity.userDataStore.setPartnerWorkmode(activity.mWorkMode)
            }
            activity.setLoading(false)
        } else {
            activity.setLoading(false)
        }
    }
}
