/*
 * Declares what the purchase screen asks of its presenter: picking common or point coupons,
 * deleting a saved card, setting or adjusting the payment method, validating it and starting
 * payment.
 */
package com.peldator.trost2.feature.purchase.purchase

import app.base.BasePresenter

import app.coupon.Coupon

import app.purchase.generated.PaymentMethod

import com.peldator.trost2.data.purchase.model.CreditCard

interface PurchasePresenter : BasePresenter {
    fun selectCoupon(name: Coupon)
    fun selectPointCoupon(name: Coupon)
    fun deleteCard(item: CreditCard)
    /**
     * Receives a function of the current method, so a caller can derive an updated method from the
     * one already selected.
     */
    fun selectDetailPurchaseMethod(method: (PaymentMethod) -> PaymentMethod)
    fun selectPurchaseMethod(method: PaymentMethod)
    fun purchase()
    fun validate(showInfo: Boolean = false)
}
