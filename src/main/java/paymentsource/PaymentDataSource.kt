package paymentsource

import app.api.ApiClient
import app.fenlevan.RawHolder
import payment.PaymentRepository

/** The remote side of PaymentRepositoryImpl: the payment info (GET payments/counseling/) of a partner. */
object PaymentDataSource {

    /** Answers the "data" of the partner's payment info (its paymentStatus among it). */
    fun selectPartner(clientID: String, partnerID: String, callback: PaymentRepository.PaymentCallback) {
        ApiClient.getInstance().withRemoteOldApi { request ->
            request.getPaymentInfo(partnerID, "", 0).enqueue(ApiClient.AuthRetryCallback(
                onResponse = { _, response ->
                    val data = response.body()?.get("data")?.takeIf { response.isSuccessful && it.isJsonObject }
                    if (data == null) callback.onDataNotAvail() else callback.onSuccess(RawHolder(data.asJsonObject))
                },
                onFailure = { _, _ -> callback.onDataNotAvail() }
            ))
        }
    }
}
