/*
 * Registers a personal coupon by passing the request's client, partner, counseling number and
 * event IDs to the repository. It then turns the repository's callback into the use case's own
 * success or error callback. The result arrives through that callback, not as a return value.
 */
package app.coupon.usecase

import app.coupon2.CouponRepository
import coupon.api.CouponDataSource
import com.peldator.trost2.data.coupon.model.CouponAuthRegisteredModel
import scheduler.UseCase

class RegisterPersonalCouponUseCase(private val mRepository: CouponRepository):
    UseCase<RegisterPersonalCouponUseCase.RequestValues,
            RegisterPersonalCouponUseCase.ResponseValue>() {
    companion object {
        private var instance: RegisterPersonalCouponUseCase? = null

        /**
         * The first call creates and caches the instance. Every later call returns that cached
         * object and ignores the repository passed in.
         */
        fun getInstance(repository: CouponRepository): RegisterPersonalCouponUseCase =
            instance ?: RegisterPersonalCouponUseCase(repository).also { instance = it }
    }

    override fun executeUseCase(requestValues: RequestValues) {
        val clientID = requestValues.clientID
        val partnerID = requestValues.partnerID
        val counselingNo = requestValues.counselingNo
        val eventID = requestValues.eventID
        mRepository.registerPersonalCoupon(
            clientID,
            partnerID,
            counselingNo,
            eventID,
            object: CouponDataSource.RegisterCouponCallback {
                // On success, the registered-coupon model is wrapped unchanged in a ResponseValue.
                override fun onSuccessToRegister(model: CouponAuthRegisteredModel) {
                    useCaseCallback.onSuccess(ResponseValue(model))
                }

                // On failure, the repository's message is forwarded as-is to onError.
                override fun onDataNotAvail(message: String) {
                    useCaseCallback.onError(message)
                }
            }
        )
    }

    data class RequestValues(val clientID: String, val partnerID: String,
                                            val counselingNo: Int, val eventID: String):
        UseCase.RequestValues
    data class ResponseValue(val model: CouponAuthRegisteredModel):
        UseCase.ResponseValue
}
