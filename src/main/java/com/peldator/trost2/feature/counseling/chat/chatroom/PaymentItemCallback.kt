/*
 * Handles the payment item response for the chat room. On success it decodes each paymentItem
 * element with Gson into CounselingPaymentResponse, converts it to its domain form and stores the
 * list on the counseling info view model. It then closes the right drawer if it is open and opens
 * the left one. A failed call only shows a network toast, and an unsuccessful response does
 * nothing.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.view.Gravity
import app.api.ApiClient
import app.res2.StringRes2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peldator.trost2.data.counseling.info.model.CounselingPaymentResponse
import counseling6.toDomain
import retrofit2.Call
import retrofit2.Response

/**
 * 결제 항목을 불러온 뒤 왼쪽 드로어를 연다
 */
class PaymentItemCallback constructor(private val activity: ChatRoomActivity) :
    ApiClient.ApiCallback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.toast(StringRes2.info_network_check_internet_and_retry)

    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            val jsonObject = response.body()!!
            // Without a paymentItem field the stored list keeps its previous value, but the drawer
            // still opens.
            if (null != jsonObject["paymentItem"]) {
                activity.getCounselingInfoViewModel().counselingPaymentItem = (
                    jsonObject["paymentItem"].asJsonArray.map {
                        Gson().fromJson(it.asJsonObject, CounselingPaymentResponse::class.java)
                    }.toList().map { it.toDomain() }
                )
            }

            // The right drawer is closed first so the two drawers are never open together after
            // this call.
            if (activity.binding.chatDrawLayout.isDrawerOpen(Gravity.RIGHT)) {
                activity.binding.chatDrawLayout.closeDrawer(Gravity.RIGHT)
            }
            activity.binding.chatDrawLayout.openDrawer(Gravity.LEFT)
        }
    }
}
