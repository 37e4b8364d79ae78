/*
 * Callbacks the purchase presenter uses to drive the screen: saved cards, coupon lists with usable
 * counts, coupon selection or clearing, purchase availability, validation messages, load failures
 * and navigation to each payment flow. The counts sent with coupon lists exclude the appended
 * default entry.
 */
package com.peldator.trost2.feature.purchase.purchase

import app.base.BaseView

import app.coupon.Coupon

import com.peldator.trost2.data.purchase.model.CreditCard

/**
 * This specifies the contract between the view and the presenter.
 */
interface PurchaseView : BaseView {
    fun showRegistersCards(cards: List<CreditCard>)
    fun onDeleteCard(message: String)
    fun onMoveToPurchase()
    fun onMoveToRegisterCard()
    fun onClearCoupon(countOfCoupon: Int)
    fun onSetCoupon(couponData: Coupon)
    fun onClearPointCoupon(countOfCoupon: Int)
    fun onSetPointCoupon(couponData: Coupon)
    fun onInitCouponList(commonCoupons: List<Coupon>, couponsCount: Int)
    fun onInitPointPaymentCouponList(pointPaymentCoupons: List<Coupon>, couponsCount: Int)
    fun onEmptyPointPaymentCoupon()
    fun showEmptyCard()
    fun onEmptyCoupon()
    fun onFailToLoad()
    fun onAvailToPurchase()
    fun onNotAvailToPurchase()
    /**
     * Receives the stored card's id and the chosen installment plan taken from the stored-card
     * method.
     */
    fun onMoveToRegisteredCard(billingId: String, installmentPlan: String)
    fun onMoveToPaypal(name: String, email: String)
    fun onMoveToDeposit(type: String, number: String)
    fun onMoveToKakaoPay()
    fun onMoveToMobilePayment()
    fun onMoveToPurchase(method: String)
    fun onShowInvalidInput(message: String)
}
