/*
 * Sends coupon loading and registration calls on to a CouponDataSource given at construction, and
 * passes each callback result back to the caller unchanged. It implements the same interface
 * itself, so callers can use it wherever a data source is expected. The companion keeps one shared
 * instance.
 */
package app.coupon2

import com.peldator.trost2.data.coupon.model.CouponAuthRegisteredModel
import coupon.api.CouponDataSource
import coupon.api.CouponDataSource.CouponCallback
import coupon.api.CouponDataSource.RegisterCouponCallback
import app.coupon.CouponModel

/**
 * 쿠폰 정보를 가져오다.
 */
class CouponRepository(private val remote: CouponDataSource) : CouponDataSource {

    /**
     * Each call wraps the caller's callback in a new one that only relays; nothing is cached or
     * changed on the way.
     */
    override fun loadPurchaseCoupons(clientID: String, partnerID: String, callback: CouponCallback) {
        remote.loadPurchaseCoupons(clientID, partnerID, object: CouponCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccessToLoad(couponInfo: CouponModel) {
                callback.onSuccessToLoad(couponInfo)
            }
        })
    }

    /**
     * offset and limit reach the remote source unchanged, and how they page the results is up to
     * that source.
     */
    override fun loadCoupons(clientID: String, partnerID: String, offset: Int, limit: Int, callback: CouponCallback) {
        remote.loadCoupons(clientID, partnerID, offset, limit, object: CouponCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccessToLoad(couponInfo: CouponModel) {
                callback.onSuccessToLoad(couponInfo)
            }
        })
    }

    /**
     * A failure comes with a message string, which is passed to the caller as it is.
     */
    override fun registerPersonalCoupon(clientID: String, partnerID: String, counselingNo: Int, eventID: String, callback: RegisterCouponCallback) {
        remote.registerPersonalCoupon(clientID, partnerID, counselingNo, eventID, object: RegisterCouponCallback {
            override fun onDataNotAvail(message: String) {
                callback.onDataNotAvail(message)
            }

            override fun onSuccessToRegister(model: CouponAuthRegisteredModel) {
                callback.onSuccessToRegister(model)
            }
        })
    }

    companion object {
        private var INSTANCE: CouponRepository? = null

        /**
         * The first call creates and stores the repository; later calls return that stored
         * instance and do not use their remote argument.
         */
        fun getInstance(remote: CouponDataSource): CouponRepository {
            return INSTANCE
                ?: CouponRepository(remote).apply {
                    INSTANCE = this
                }
        }
    }
}
