/*
 * Turns the payment-info response into either a direct jump to the purchase screen or a dialog the
 * server describes. onResponse reads data.actionAlert. When it is JSON null, the stored extras go
 * to PurchaseActivity. Otherwise the alert's title, message and button texts and links build a
 * dialog. Both button listeners receive this callback, so they can reach the action and its
 * activity. Failures do nothing.
 */
package com.peldator.trost2.domain.selectpurchase

import android.app.AlertDialog
import android.content.Intent

import com.google.gson.JsonObject
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.purchase.PurchaseActivity

import k7.ApiRequestHelper

import retrofit2.Call
import retrofit2.Response

/**
 * 액션 알림(actionAlert) 처리 응답 콜백.
 */
internal class ActionAlertResponseCallback(
    val action: PaymentInfoRequestAction
) : ApiRequestHelper.ApiCallback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val body = response.body()?.asJsonObject ?: JsonObject()
        val data = body.get("data").asJsonObject
        val actionElem = data.get("actionAlert")
        if (actionElem.isJsonNull) {
            val intent = Intent(action.activity, PurchaseActivity::class.java)
            intent.putExtras(action.extras)
            val setting = TrostApplication.getSettingManager()
            // The suggested-recommend flag is passed as an extra and then cleared, so it only
            // affects this one launch.
            val suggestedRecommend = setting.getSuggestedRecommend()
            intent.putExtra("suggested_recommend", suggestedRecommend)
            setting.setSuggestedRecommend(false)
            // CLEAR_TOP and SINGLE_TOP bring back an existing PurchaseActivity and drop the
            // screens above it instead of stacking a new copy.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            action.activity.startActivity(intent)
        } else if (data.has("actionAlert") && !data.get("actionAlert").isJsonNull) {
            val actionAlertData = actionElem.asJsonObject
            val title = action.activity.jsonElementToString(actionAlertData["title"])
            val message = action.activity.jsonElementToString(actionAlertData["message"])
            val positiveTitle = action.activity.jsonElementToString(actionAlertData["positiveTitle"])
            val positiveLink = action.activity.jsonElementToString(actionAlertData["positiveLink"])
            val negativeTitle = action.activity.jsonElementToString(actionAlertData["negativeTitle"])
            val negativeLink = action.activity.jsonElementToString(actionAlertData["negativeLink"])

            // Only the positive listener gets data, which the "continue" path passes on to
            // continuePurchase.
            AlertDialog.Builder(action.activity.context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveTitle, ActionAlertContinueListener(this, positiveLink, data))
                .setNegativeButton(negativeTitle, ActionAlertCancelListener(this, negativeLink))
                .show()
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
    }
}
