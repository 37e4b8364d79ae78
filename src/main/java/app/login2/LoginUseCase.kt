/*
 * Runs an email and password login through a LoginDataSource and turns the reply into a
 * LoginDataModel. executeUseCase sends the three request values to loginAccount and answers
 * asynchronously through the inherited useCaseCallback.
 */
package app.login2

import app.login.remote.LoginDataSource
import auth.LoginResult
import login2.LoginDataModel
import scheduler.UseCase

class LoginUseCase(private val repo: LoginDataSource) :
    UseCase<LoginUseCase.Companion.RequestValues, LoginUseCase.Companion.ResponseValue>() {
    companion object {

        private var instance: LoginUseCase? = null
        /**
         * The first repo passed builds the single instance; later calls return that instance and
         * ignore their repo argument.
         */
        fun getInstance(repo: LoginDataSource): LoginUseCase {
            if (instance == null) instance = LoginUseCase(repo)
            return instance!!
        }

        data class RequestValues(
            val email: String,
            val password: String,
            val token: String
        ) : UseCase.UseCaseRequestValues

        data class ResponseValue(
            val result: LoginDataModel
        ) : UseCase.UseCaseResponseValue
    }

    override fun executeUseCase(values: RequestValues) {

        repo.loginAccount(
            values.email,
            values.password,
            values.token,
            object : LoginDataSource.Callback {
                override fun onSuccess(loginData: LoginResult) {
                    // A reply whose result is false still reports onSuccess, carrying a model
                    // built only from the reply's message; only onDataNotAvail becomes onError.
                    val result = if (loginData.result) {
                        LoginDataModel.of(loginData)
                    } else {
                        LoginDataModel.of(loginData.message)
                    }

                    useCaseCallback.onSuccess(ResponseValue(result))
                }

                override fun onDataNotAvail(message: String) {
                    useCaseCallback.onError(message)
                }

            })
    }
}
