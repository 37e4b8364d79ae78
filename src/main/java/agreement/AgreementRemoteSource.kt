/*
 * Posts the client's counseling agreement through the older API client and turns the reply into an
 * AgreementResponse for the listener, or into a failure with an optional message.
 */
package agreement

import agreementmodel.AgreementResponse
import app.api.ApiClient
import app.extension.toErrorMessage
import com.google.gson.JsonObject

/**
 * Sends the agreement to the server's terms endpoint and hands on its result.
 */
class AgreementRemoteSource private constructor() : AgreementCallback {

    companion object {
        private var instance: AgreementRemoteSource? = null

        /**
         * The first call creates the single instance, and every later call returns that same
         * instance.
         */
        fun getInstance(): AgreementRemoteSource = instance ?: AgreementRemoteSource().also { instance = it }
    }

    override fun agreeToCounseling(req: JsonObject, callback: AgreementCallback.AgreementCallbackListener) {
        ApiClient.getInstance().withRemoteOldApi { api ->
            api.counselingAgree(req).enqueue(ApiClient.AuthRetryCallback<JsonObject>(
                { _, response ->
                    val body = response.body()
                    // A missing or JSON-null result gives null. So a reply such as {"message":"x"}
                    // counts as a failure even when the status is 200.
                    val result = body?.get("result")?.takeUnless { it.isJsonNull }?.asString
                    if (response.isSuccessful && result != null) {
                        callback.onSuccess(AgreementResponse(result, body.get("message")?.takeUnless { it.isJsonNull }?.asString))
                    } else {
                        // An empty error text becomes null. A call that fails outright also
                        // reports null through the second lambda.
                        callback.onFailToData(response.toErrorMessage().ifEmpty { null })
                    }
                },
                { _, _ -> callback.onFailToData(null) }
            ))
        }
    }
}
