package agreement

import agreementmodel.AgreementResponse
import com.google.gson.JsonObject

/**
 * Records the client's agreement to counseling; the outcome comes back through the listener.
 */
interface AgreementCallback {
    fun agreeToCounseling(req: JsonObject, callback: AgreementCallbackListener)

    interface AgreementCallbackListener {
        fun onSuccess(res: AgreementResponse)
        fun onFailToData(msg: String?)
    }
}
