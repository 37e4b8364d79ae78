/*
 * Sends the counseling consent to the repository and turns the result into view calls.
 * Construction registers the presenter with its view, so creating an instance is enough to wire
 * it.
 */
package app.counseling.agreement

import app.di.AppDependencies
import app.session.UserDataStore
import com.google.gson.JsonObject
import counseling3.CounselingRepository
import agreement.AgreementCallback.AgreementCallbackListener
import agreementmodel.AgreementResponse
import app.res2.StringRes2

class AgreementPresenterImpl(
    val mView: AgreementView<AgreementPresenterImpl>,
    val mRepo: CounselingRepository,
    val setting: UserDataStore
) : AgreementPresenter {

    init {
        mView.setPresenter(this)
    }

    override fun agree() {
        // The stored flag becomes true before the request is sent, so it stays true even if the
        // request fails.
        AppDependencies.setting.counselingAgree = true
        val json = JsonObject()
        json.addProperty("type", "counseling")
        json.addProperty("isAgree", 1)

        mRepo.agreeToCounseling(json, object : AgreementCallbackListener {
            override fun onFailToData(msg: String?) {
                if (null != msg){
                    mView.toast(msg)
                }else{
                    // A null failure message falls back to the generic retry-your-connection
                    // string.
                    mView.toast(StringRes2.info_network_check_internet_and_retry)
                }
            }

            override fun onSuccess(res: AgreementResponse) {
                // Only a result of "Y" dismisses the dialog; any other result leaves the screen as
                // it is.
                if (res.result == "Y"){
                    //user agreed, goes on to counseling room
                    mView.onMoveCounselingRoom()
                }
            }
        })
    }

}
