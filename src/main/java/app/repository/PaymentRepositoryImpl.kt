/*
 * Implements PaymentRepository as one shared instance. It passes partner selection on to the
 * PaymentDataSource type and relays that call's success or no-data outcome unchanged to the
 * caller's callback. Payment info lookup returns nothing usable.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.fenlevan.RawHolder
import paymentsource.PaymentDataSource
import payment.PaymentRepository
import com.google.gson.JsonObject

class PaymentRepositoryImpl (
    val remote: PaymentDataSource
) : PaymentRepository {

    companion object {
        private var instance: PaymentRepositoryImpl ?= null
        /**
         * Creates the shared instance on the first call only. Later calls return that same
         * instance and ignore the remote argument they pass.
         */
        fun getInstance(remote: PaymentDataSource) : PaymentRepositoryImpl {
            if (instance == null) {
                instance = PaymentRepositoryImpl(remote)
            }
            return instance!!
        }
    }




    override fun getPaymentInfo(
        clientID: String,
        partnerID: String,
        counselingNo: String,
        optionID: String
    ): LiveData<JsonObject> {
        TODO("not implemented")
    }

    override fun selectPartner(
        clientID: String,
        partnerID: String,
        callback: PaymentRepository.PaymentCallback
    ) {
        // The call goes through the PaymentDataSource type itself, not through remote. The wrapper
        // forwards each outcome to the caller's callback without change.
        PaymentDataSource.selectPartner(clientID, partnerID, object : PaymentRepository.PaymentCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(result: RawHolder) {
                callback.onSuccess(result)
            }
        })
    }
}
