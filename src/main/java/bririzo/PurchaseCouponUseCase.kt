/*
 * Loads the coupons a user can buy from a partner and splits them into two lists for the caller.
 * executeUseCase reads the user id from the session store and asks the repository for that user
 * and partner. The repository's callback then divides the coupons by isPointPaymentCoupon and
 * reports the result through useCaseCallback. A "no data" answer becomes an error.
 */
package bririzo

import app.coupon.Coupon
import app.coupon.CouponModel
import app.coupon2.CouponRepository
import app.session.UserDataStore
import coupon.api.CouponDataSource

/**
 * 쿠폰 구매하기 유즈케이스
 */
class PurchaseCouponUseCase(private val couponRepository: CouponRepository, private val userSetting: UserDataStore) :
    scheduler.UseCase<PurchaseCouponUseCase.PurchaseCouponRequestValues, PurchaseCouponUseCase.PurchaseCouponResponseValues>() {

    override fun executeUseCase(requestValues: PurchaseCouponUseCase.PurchaseCouponRequestValues) {

        // The id is forced non-null below, so running this with no stored user throws instead of
        // reaching onError.
        val userId = userSetting.userId
        couponRepository.loadPurchaseCoupons(
            userId!!,
            requestValues.partnerId,
            object : CouponDataSource.CouponCallback {
                // Each coupon lands in exactly one list, and order is kept within each list: three
                // coupons with one point-payment coupon give two common coupons and one price
                // coupon.
                override fun onSuccessToLoad(couponInfo: CouponModel) {

                    // 일반 쿠폰 정보
                    val couponItems: List<Coupon> = couponInfo.couponItems
                        .filter { !it.isPointPaymentCoupon }

                    // 포인트 쿠폰 정보
                    val couponItemsForPrice: List<Coupon> = couponInfo.couponItems
                        .filter { it.isPointPaymentCoupon }

                    // Pass the result to the UseCase.Callback.
                    val responseValues =
                        PurchaseCouponResponseValues(couponItems, couponItemsForPrice)
                    useCaseCallback.onSuccess(responseValues)
                }

                /**
                 * 데이터를 제공할 수 없음
                 */
                override fun onDataNotAvail() {
                    useCaseCallback.onError()
                }
            })
    }


    /**
     * Data passed to a request.
     */
    class PurchaseCouponRequestValues(val partnerId: String) :
        scheduler.UseCase.UseCaseRequestValues

    /**
     * Data received from a response.
     */
    class PurchaseCouponResponseValues(
        val commonCoupons: List<Coupon>
        , val priceCoupons: List<Coupon>
    ) : scheduler.UseCase.UseCaseResponseValue
}
