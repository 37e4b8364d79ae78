/*
 * Implements CouponDataSource over Retrofit. Each public method asks ApiClient.withRemoteOldApi
 * for a Request, builds the call and enqueues it wrapped in ApiClient.AuthRetryCallback. The
 * private handlers then turn the outcome into callback events. A usable body is mapped through
 * CouponMapper or toModel and passed to onSuccessToLoad or onSuccessToRegister, while unsuccessful
 * statuses and transport failures go to onDataNotAvail. Instances are shared through getInstance,
 * and the class holds no other state.
 */
package coupon.api

import app.api.ApiClient
import app.coupon.CouponAuthRegisteredResult
import app.coupon.CouponMapper
import app.extension.toErrorMessage
import com.google.gson.JsonObject
import coupon.api.CouponDataSource.CouponCallback
import coupon.api.CouponDataSource.RegisterCouponCallback
import com.peldator.trost2.data.coupon.model.CouponDataResponse
import com.peldator.trost2.data.coupon.model.PurchaseCouponDataResult
import com.peldator.trost2.data.retrofit.Request
import retrofit2.Call
import retrofit2.Response

class CouponRepository : CouponDataSource {
    companion object {
        private var instance: CouponRepository? = null

        /**
         * Creates the repository on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance() = instance ?: CouponRepository()
            .also { instance = it }
    }

    private fun enqueueCoupons(
        offset: Int, limit: Int, callback: CouponCallback, request: Request
    ) {
        // Both outcomes of the getCoupons call are routed to the private handlers below, which
        // report to the caller's callback.
        request.getCoupons(offset, limit).enqueue(
            ApiClient.AuthRetryCallback(
                onResponse = { call, response ->
                    onCouponsResponse(callback, call, response)
                },
                onFailure = { call, throwable ->
                    onCouponsFailure(callback, call, throwable)
                })
        )
    }

    private fun onCouponsResponse(
        callback: CouponCallback,
        call: Call<*>,
        response: Response<*>
    ) {
        // isSuccessful covers only 2xx codes, so a 404 or 500 reports onDataNotAvail and returns
        // before the body is read.
        if (!response.isSuccessful) return callback.onDataNotAvail()

        // A null body returns here, so neither onSuccessToLoad nor onDataNotAvail is called for
        // this response.
        val result = response.body() as CouponDataResponse?
            ?: return

        callback.onSuccessToLoad(CouponMapper.convertToModel(result.data))
    }

    private fun onCouponsFailure(
        callback: CouponCallback,
        call: Call<*>,
        throwable: Throwable
    ) {
        // The throwable is not passed on, so a transport failure looks the same to the caller as
        // an unsuccessful status.
        callback.onDataNotAvail()
    }

    private fun enqueuePurchaseCoupons(
        partnerID: String, callback: CouponCallback, request: Request
    ) {
        request.getPurchaseCoupons(partnerID).enqueue(
            ApiClient.AuthRetryCallback(
                onResponse = { call, response ->
                    onPurchaseCouponsResponse(callback, call, response)
                },
                onFailure = { call, throwable ->
                    onPurchaseCouponsFailure(callback, call, throwable)
                })
        )
    }

    private fun onPurchaseCouponsResponse(
        callback: CouponCallback, call: Call<*>, response: Response<*>
    ) {
        if (!response.isSuccessful) return callback.onDataNotAvail()

        // Handled the same way as the coupon list, except that the body is read as
        // PurchaseCouponDataResult.
        val result = response.body() as PurchaseCouponDataResult?
            ?: return

        callback.onSuccessToLoad(CouponMapper.convertToModel(result.data))
    }

    private fun onPurchaseCouponsFailure(
        callback: CouponCallback, call: Call<*>, throwable: Throwable
    ) {
        callback.onDataNotAvail()
    }

    private fun enqueueRegisterCoupon(
        jsonBody: JsonObject, callback: RegisterCouponCallback, request: Request
    ) {
        request.registerCoupon(jsonBody).enqueue(
            ApiClient.AuthRetryCallback(
                onResponse = { call, response ->
                    onRegisterResponse(callback, request, call, response)
                },
                onFailure = { call, throwable ->
                    onRegisterFailure(callback, call, throwable)
                })
        )
    }

    private fun onRegisterFailure(
        callback: RegisterCouponCallback,
        call: Call<*>,
        throwable: Throwable
    ) {
        // A throwable without a message is reported as an empty string rather than null.
        callback.onDataNotAvail(throwable.message ?: "")
    }

    private fun onRegisterResponse(
        callback: RegisterCouponCallback,
        request: Request,
        call: Call<*>,
        response: Response<*>
    ) {
        // For a non-2xx status, the error text is taken from the response through toErrorMessage.
        if (!response.isSuccessful) return callback.onDataNotAvail(response.toErrorMessage())

        // Unlike the load handlers, a null body still answers the callback, through onDataNotAvail
        // with an empty message.
        val result = response.body() as CouponAuthRegisteredResult?

        result?.let {
            callback.onSuccessToRegister(it.toModel())
        } ?: callback.onDataNotAvail("")
    }

    override fun loadCoupons(
        clientID: String,
        partnerID: String,
        offset: Int,
        limit: Int,
        callback: CouponCallback
    ) {
        // The lambda gets the Request as its argument, handed on as it.
        ApiClient.getInstance().withRemoteOldApi {
            enqueueCoupons(offset, limit, callback, it)
        }
    }

    override fun loadPurchaseCoupons(
        clientID: String, partnerID: String, callback: CouponCallback
    ) {
        // As in loadCoupons, withRemoteOldApi passes the Request into the lambda as it.
        ApiClient.getInstance().withRemoteOldApi {
            enqueuePurchaseCoupons(partnerID, callback, it)
        }
    }

    override fun registerPersonalCoupon(
        clientID: String,
        partnerID: String,
        counselingNo: Int,
        eventID: String,
        callback: RegisterCouponCallback
    ) {
        // The JSON body holds only couponEventID and partnerID, and it is built before the API
        // client is asked for a Request.
        val jsonBody = JsonObject().apply {
            addProperty("couponEventID", eventID)
            addProperty("partnerID", partnerID)
        }

        ApiClient.getInstance().withRemoteOldApi {
            enqueueRegisterCoupon(jsonBody, callback, it)
        }
    }
}
