/*
 * Handles the positive button of the action alert. An empty link cancels the dialog. The literal
 * "continue" resumes the purchase with the action's stored values plus the response data. Any
 * other link goes to moveToScheme.
 */
package com.peldator.trost2.domain.selectpurchase

import android.content.DialogInterface

import com.google.gson.JsonObject

internal class ActionAlertContinueListener(
    private val callback: ActionAlertResponseCallback,
    private val positiveLink: String,
    private val data: JsonObject
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (positiveLink == "") {
            dialog.cancel()
        } else if (positiveLink == "continue") {
            val a = callback.action
            a.activity.continuePurchase(
                a.extras,
                a.firstValue,
                a.secondValue,
                a.thirdValue,
                a.fourthValue,
                a.flag,
                data
            )
        } else {
            callback.action.activity.moveToScheme(positiveLink)
        }
    }
}
