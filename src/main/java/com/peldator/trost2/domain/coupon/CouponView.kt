/*
 * Screen contract that the coupon presenter drives. It takes the BaseView toasts and progress
 * calls, plus callbacks for empty or shown lists, the register button state, personal coupon
 * checks, invalid coupons, navigation and the title count.
 */
package com.peldator.trost2.domain.coupon

import app.base.BasePresenter
import app.base.BaseView
import app.coupon.Coupon

interface CouponView : BaseView {

    override fun setPresenter(presenter: BasePresenter)

    override fun toast(message: String?)

    override fun toast(resId: Int)

    override fun toast(resId: Int, textId: String)

    override fun startProgress()

    override fun endProgress()

    fun onEmptyList()

    fun disableRegisterCoupon()

    fun enableRegisterCoupon()

    fun onEmptyPersonalCoupon()

    fun onShowList()

    fun onValidatePersonalCoupon()

    /**
     * The forward and back variants take the same coupon, title and action arguments.
     */
    fun onForwardToApply(coupon: Coupon, title: String, action: String)

    fun onBackToApply(coupon: Coupon, title: String, action: String)

    fun onCheckExternalCoupon()

    fun onSCT(title: String, action: String)

    fun onInvalidCoupon(coupon: Coupon)

    fun startSelectPurchaseActivity(coupon: Coupon)

    fun showTitle(couponCount: Int)
}
