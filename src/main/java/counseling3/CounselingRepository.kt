/*
 * Sends a counseling agreement request to the remote source. On success, it reports the returned
 * result string to the local source before handing the response to the caller. Remote failures are
 * forwarded unchanged, and nothing is sent locally.
 */
package counseling3

import com.google.gson.JsonObject
import agreementmodel.AgreementResponse
import agreement.AgreementCallback
import agreement.AgreementLocalSource
import agreement.AgreementRemoteSource

class CounselingRepository constructor(
    private val mRemote: AgreementRemoteSource,
    private val mLocal : AgreementLocalSource
) : AgreementCallback {

    companion object {
        private var instance : CounselingRepository? = null
        fun getInstance(
            remote: AgreementRemoteSource,
            local: AgreementLocalSource) : CounselingRepository{
            // Lazily creates one shared instance; sources passed on later calls are ignored.
            if(instance == null){
                instance = CounselingRepository(remote,local)
            }
            return instance!!
        }
    }

    override fun agreeToCounseling(
        req: JsonObject,
        callback: AgreementCallback.AgreementCallbackListener
    ) {
        mRemote.agreeToCounseling(req,object: AgreementCallback.AgreementCallbackListener{
            override fun onSuccess(res: AgreementResponse) {
                // The local report starts before the caller is told of success.
                reportResult(res.result)
                callback.onSuccess(res)
            }

            override fun onFailToData(msg: String?) {
                callback.onFailToData(msg)
            }
        })
    }

    // Passes the remote result on to the local source; its outcome is ignored
    private fun reportResult(result : String){
        val reportObject = JsonObject()
        // The local request body holds only the result field.
        reportObject.addProperty("result",result)
        mLocal.agreeToCounseling(reportObject,object : AgreementCallback.AgreementCallbackListener{
            override fun onSuccess(res: AgreementResponse) {
            }

            override fun onFailToData(msg: String?) {
            }

        })
    }
}
