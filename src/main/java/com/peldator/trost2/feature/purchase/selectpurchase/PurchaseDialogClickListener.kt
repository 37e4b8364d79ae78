/*
 * Adapts a dialog button press to SelectPurchaseActivity.PaymentInfoCallback.onConfirmContinue,
 * capturing the purchase and coupon values at construction and adding the dialog and pressed
 * button index at click time.
 */
package com.peldator.trost2.feature.purchase.selectpurchase

import android.content.DialogInterface
import android.content.Intent
import com.google.gson.JsonObject as l_2
import kotlin.jvm.internal.Ref.ObjectRef as O_2

/**
 * 다이얼로그의 버튼 이벤트
 */
class PurchaseDialogClickListener(
    val ref: O_2<*>,
    val activity: SelectPurchaseActivity,
    val intent: Intent,
    val couponId: String,
    val paymentType: String,
    val eventCouponId: String,
    val eventPaymentType: String,
    val discountPrice: Boolean,
    val gson: l_2
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // ref is passed as the holder itself, so the callback reads whatever it contains when the
        // button is pressed.
        SelectPurchaseActivity.PaymentInfoCallback.onConfirmContinue(
            ref, activity, intent, couponId, paymentType,
            eventCouponId, eventPaymentType, discountPrice, gson, dialog, which
        )
    }
}
