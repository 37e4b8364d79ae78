package agreement

import agreementmodel.AgreementResponse
import app.di.AppDependencies
import com.google.gson.JsonObject

/**
 * Keeps the server's answer to the agreement in the settings store: "Y" marks the client as
 * having agreed to counseling.
 */
class AgreementLocalSource private constructor() : AgreementCallback {

    companion object {
        private var instance: AgreementLocalSource? = null

        fun getInstance(): AgreementLocalSource = instance ?: AgreementLocalSource().also { instance = it }
    }

    override fun agreeToCounseling(req: JsonObject, callback: AgreementCallback.AgreementCallbackListener) {
        val result = req.get("result")?.takeUnless { it.isJsonNull }?.asString
        if (result == null) {
            callback.onFailToData(null)
            return
        }
        AppDependencies.setting.counselingAgree = result == "Y"
        callback.onSuccess(AgreementResponse(result))
    }
}
