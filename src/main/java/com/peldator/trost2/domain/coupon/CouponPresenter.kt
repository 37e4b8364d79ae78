/*
 * Presenter contract for the coupon screen: it loads pages from an offset, handles entered coupon
 * codes and checks a coupon against a CouponType.
 */
package com.peldator.trost2.domain.coupon

import app.base.BasePresenter
import app.coupon.Coupon

interface CouponPresenter: BasePresenter {

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun refreshData(offset: Int)

    fun updateRegisterCouponState(code: String)

    fun validatePersonalCoupon(personalCoupon: String)

    fun checkValidCoupon(coupon: Coupon, type: CouponType)
}
