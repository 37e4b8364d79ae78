/*
 * Declares two ways to load coupons and one to register a personal coupon. Each reports its
 * outcome through a callback object instead of a return value, and both load methods share
 * CouponCallback.
 */
package coupon.api

import app.coupon.CouponModel
import com.peldator.trost2.data.coupon.model.CouponAuthRegisteredModel

interface CouponDataSource {
    fun loadCoupons(clientID: String, partnerID: String, offset: Int, limit: Int, callback: CouponCallback)
    fun loadPurchaseCoupons(clientID: String, partnerID: String, callback: CouponCallback)
    fun registerPersonalCoupon(clientID: String, partnerID: String, counselingNo: Int, eventID: String, callback: RegisterCouponCallback)

    interface CouponCallback {
        fun onSuccessToLoad(couponInfo: CouponModel)
        fun onDataNotAvail()
    }

    interface RegisterCouponCallback {
        fun onSuccessToRegister(model: CouponAuthRegisteredModel)
        /**
         * Failure carries a message string here, unlike CouponCallback.onDataNotAvail, which takes
         * no arguments.
         */
        fun onDataNotAvail(message: String)
    }
}
