/*
 * Runs an SNS login through a LoginDataSource and hands the resulting LoginDataModel to the
 * inherited useCaseCallback. executeUseCase chooses which loginSNS overload to call from whether
 * extraToken is empty.
 */
package app.login2

import app.login.remote.LoginDataSource
import auth.LoginResult
import login2.LoginDataModel
import scheduler.UseCase

class SnsLoginUseCase(private val repo: LoginDataSource) :
    UseCase<SnsLoginUseCase.Companion.RequestValues, SnsLoginUseCase.Companion.ResponseValue>() {
    companion object {

        private var instance: SnsLoginUseCase? = null
        /**
         * Keeps the first instance created, so a later call with a different repo still gets the
         * instance built on the first repo.
         */
        fun getInstance(repo: LoginDataSource): SnsLoginUseCase {
            if (instance == null) instance = SnsLoginUseCase(repo)
            return instance!!
        }

        data class RequestValues(
            val oauth: String,
            val token: String,
            val source: String,
            val extraToken: String = ""
        ) : UseCase.UseCaseRequestValues

        data class ResponseValue(
            val result: LoginDataModel
        ) : UseCase.UseCaseResponseValue
    }

    override fun executeUseCase(values: RequestValues) {

        if (values.extraToken.isEmpty()) {
            repo.loginSNS(values.oauth, values.token, values.source, object : LoginDataSource.Callback {
                override fun onSuccess(loginData: LoginResult) {
                    // Every reply is mapped with LoginDataModel.of(loginData) whatever
                    // loginData.result holds; only onDataNotAvail reaches onError.
                    val result = LoginDataModel.of(loginData)
                    useCaseCallback.onSuccess(ResponseValue(result))
                }

                override fun onDataNotAvail(message: String) {
                    useCaseCallback.onError(message)
                }

            })
        } else {
            // A non-empty extraToken is passed as the fourth argument; replies are handled the
            // same way as in the empty branch.
            repo.loginSNS(values.oauth, values.token, values.source,values.extraToken, object : LoginDataSource.Callback {
                override fun onSuccess(loginData: LoginResult) {
                    val result = LoginDataModel.of(loginData)
                    useCaseCallback.onSuccess(ResponseValue(result))
                }

                override fun onDataNotAvail(message: String) {
                    useCaseCallback.onError(message)
                }

            })
        }
    }
}
