/*
 * Sends login requests as JSON bodies through a Retrofit `Request` service and reports each
 * outcome to a `LoginDataSource.Callback`. Account login and both SNS variants build a
 * `JsonObject` with a "type" field and the app token. SNS requests go through `enqueueLogin` with
 * `SnsLoginCallback`, while account login enqueues its call directly with `AccountLoginCallback`.
 * Both callback classes turn a successful response with a body into `onSuccess` and anything else
 * into `onDataNotAvail`. One shared instance is created lazily by `getInstance`.
 */
package app.login

import app.di.AppDependencies
import app.extension.toErrorMessage
import app.guide.ApiServiceFactory
import app.login.remote.LoginDataSource
import app.login.remote.LoginDataSource.Callback
import auth.LoginResult
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import retrofit2.Call
import retrofit2.Response

class LoginRepository : LoginDataSource {
    companion object {
        private var instance: LoginRepository? = null

        /**
         * Creates the repository on the first call and returns that same object on every later
         * call.
         */
        fun getInstance(): LoginRepository {
            if (instance == null) {
                instance = LoginRepository()
            }

            return instance!!
        }
    }

    /**
     * The call runs asynchronously, so this returns at once and the result arrives later through
     * the wrapped callback.
     */
    private fun enqueueLogin(request: JsonObject, callback : Callback) {
        val envelope = ApiServiceFactory.getInstance().createService(Request::class.java).login(request)
        envelope.enqueue(SnsLoginCallback(callback))
    }

    override fun loginAccount(email: String, password: String, token: String, callback: Callback) {

        val request = JsonObject()
        request.addProperty("type", "sign")
        request.addProperty("email", email)
        request.addProperty("password", password)
        request.addProperty("appToken", token)

        // This builds and enqueues the call itself instead of using `enqueueLogin`, so that the
        // result goes to `AccountLoginCallback` rather than `SnsLoginCallback`.
        val envelope = ApiServiceFactory.getInstance().createService(Request::class.java).login(request)
        envelope.enqueue(AccountLoginCallback(callback))
    }

    override fun loginSNS(
        accessToken: String,
        token: String,
        source: String,
        callback: Callback
    ) {
        val request = JsonObject()
        request.addProperty("type", "sign_sns")
        request.addProperty("accessToken", accessToken)
        request.addProperty("appToken", token)
        request.addProperty("snsType", source)
        enqueueLogin(request, callback)
    }

    /**
     * Same request as the other overload, plus an "extra" property carrying `extraToken`.
     */
    override fun loginSNS(
        accessToken: String,
        token: String,
        source: String,
        extraToken: String,
        callback: Callback
    ) {
        val request = JsonObject()
        request.addProperty("type", "sign_sns")
        request.addProperty("accessToken", accessToken)
        request.addProperty("appToken", token)
        request.addProperty("snsType", source)
        request.addProperty("extra", extraToken)
        enqueueLogin(request, callback)
    }

    class AccountLoginCallback(private val callback : Callback) : retrofit2.Callback<LoginResult> {
        override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
            // A 2xx response with a null body is not treated as success. It falls through to the
            // error path, so the caller gets `onDataNotAvail` with the message from
            // `toErrorMessage`.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    callback.onSuccess(body)
                    return
                }
            }

            callback.onDataNotAvail(response.toErrorMessage())
        }

        override fun onFailure(call: Call<LoginResult>, t: Throwable) {
            // A transport failure whose throwable has no message reports an empty string rather
            // than null.
            callback.onDataNotAvail(t.message ?: "")
        }
    }

    /**
     * Same handling as `AccountLoginCallback`: success only for a successful response with a
     * non-null body, otherwise `onDataNotAvail`.
     */
    class SnsLoginCallback(private val callback : Callback) : retrofit2.Callback<LoginResult> {
        override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    callback.onSuccess(body)
                    return
                }
            }

            callback.onDataNotAvail(response.toErrorMessage())
        }

        override fun onFailure(call: Call<LoginResult>, t: Throwable) {
            callback.onDataNotAvail(t.message ?: "")
        }
    }
}
