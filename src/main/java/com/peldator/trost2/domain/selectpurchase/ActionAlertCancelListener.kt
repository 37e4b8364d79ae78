/*
 * Handles the negative button of the action alert: an empty link only cancels the dialog, and any
 * other link goes to the activity's moveToScheme.
 */
package com.peldator.trost2.domain.selectpurchase

import android.content.DialogInterface

internal class ActionAlertCancelListener(
    private val callback: ActionAlertResponseCallback,
    private var negativeLink: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

        if (negativeLink =="") {
            dialog.cancel()
        }else {
            callback.action.activity.moveToScheme(negativeLink)
        }
    }
}
