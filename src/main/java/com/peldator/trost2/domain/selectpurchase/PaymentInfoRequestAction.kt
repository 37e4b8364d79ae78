/*
 * Requests extended payment info from the four stored values, with an empty string and zero in
 * fixed slots. ActionAlertResponseCallback handles the reply and reads the remaining fields back
 * from this object.
 */
package com.peldator.trost2.domain.selectpurchase

import android.content.Intent

import com.peldator.trost2.retrofit.Request
import k7.ApiRequestHelper

internal class PaymentInfoRequestAction(
    val activity: SelectPurchaseActivity,
    val firstValue: String,
    val secondValue: String,
    val thirdValue: String,
    val fourthValue: String,
    val extras: Intent,
    val flag: Boolean
) : (Request) -> Unit {
    override fun invoke(request: Request) {
        request.getPaymentInfoMore(firstValue, "", 0, secondValue, thirdValue, fourthValue)
            .enqueue(ApiRequestHelper.ApiCall(ActionAlertResponseCallback(this)))
    }
}
