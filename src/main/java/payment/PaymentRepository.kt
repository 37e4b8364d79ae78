package payment

import androidx.lifecycle.LiveData
import app.fenlevan.RawHolder
import com.google.gson.JsonObject

/** The payment state of a client with a partner, as the partner profile asks before a purchase. */
interface PaymentRepository {
    fun getPaymentInfo(clientID: String, partnerID: String, counselingNo: String, optionID: String): LiveData<JsonObject>

    fun selectPartner(clientID: String, partnerID: String, callback: PaymentCallback)

    interface PaymentCallback {
        fun onSuccess(result: RawHolder)
        fun onDataNotAvail()
    }
}
