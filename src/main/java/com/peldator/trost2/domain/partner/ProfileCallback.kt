/*
 * Handles the partner info response started by the profile action of PartnerWebSubActivity. A
 * network failure, a non-2xx status or an empty body only shows a retry toast. A successful body
 * is passed as raw JSON text in the result extra to ProfileClientActivity, along with fixed
 * chat-mode flags and the current user as partnerID.
 */
package com.peldator.trost2.domain.partner

import android.content.Intent

import com.google.gson.JsonObject
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity

import app.api.ApiClient
import app.di.AppDependencies

import retrofit2.Call
import retrofit2.Response

class ProfileCallback(private val activity: PartnerWebSubActivity) : ApiClient.ApiCallback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.toast(StringResourceIds.info_network_check_internet_and_retry)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            activity.toast(StringResourceIds.info_network_check_internet_and_retry)
            return
        }
        // The intent is built with the application context but started from the activity, so no
        // new-task flag is needed.
        val intent = Intent(TrostApplication.getAppContext(), ProfileClientActivity::class.java)
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(flags)
        intent.putExtra("result", body.toString())
        intent.putExtra("type", "chat")
        intent.putExtra("isAvailSelection", false)
        intent.putExtra("isRecommendPartner", false)
        intent.putExtra("isMonthlyCounselor", false)
        intent.putExtra("partnerID", AppDependencies.setting.userId)
        activity.startActivity(intent)
    }
}
