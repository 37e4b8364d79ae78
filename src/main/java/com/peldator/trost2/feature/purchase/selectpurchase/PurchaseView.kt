/*
 * Declares what the purchase screen must render on request: loading skeletons, item categories
 * with an optional tab index, coupon badges, features, prices, alerts and the handoff of a chosen
 * item to payment.
 */
package com.peldator.trost2.feature.purchase.selectpurchase

import android.content.Intent
import app.counseling4.CounselingItemCategory
import app.base.BaseView
import org.json.JSONObject

interface PurchaseView : BaseView {
    fun startSkeleton()
    fun finishSkeleton()
    fun drawCategory(category: CounselingItemCategory, tabIndex: Int?)
    fun onTrigger(data: Intent)
    fun showNewCouponStatus(numofCoupon: String)
    fun hideNewCouponStatus()
    fun getItem(props: JSONObject)
    /**
     * Carries the item Intent together with the partner id, payment types, event coupon id and
     * discount flag needed to start the purchase.
     */
    fun onPurchaseItem(
        counselingItemData: Intent,
        partnerID: String,
        paymentTypeItem: String,
        eventCouponID: String,
        eventPaymentTypeItem: String,
        discountPriceBoolean: Boolean
    )
    fun drawViewMode()
    fun clearItems()
    fun clearPrice()
    fun drawFeatures(items: List<String>)
    fun moveToItems()
    fun showActionAlert(
        title: String,
        message: String,
        positiveTitle: String,
        positiveLink: String,
        negativeTitle: String,
        negativeLink: String
    )
    fun finish()
}
