/*
 * Sends a sign-out request through a Retrofit service and maps the asynchronous reply onto
 * LogoutSource callbacks. logout builds a JSON body and enqueues the call. RemoteLogoutCallback
 * reports onLogout only for a body whose result is true; network failures, missing bodies and
 * false results all report onDataNotAvail.
 */
package logout

import app.guide.ApiServiceFactory
import com.google.gson.JsonObject
import com.peldator.trost2.data.auth.model.LoginMessageResult
import com.peldator.trost2.data.retrofit.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteLogoutSource : LogoutSource {

    override fun logout(
        status: String,
        userId: String,
        token: String,
        callback: LogoutSource.LogoutCallback
    ) {
        val params = JsonObject()
        params.addProperty("type", "sign_out")
        params.addProperty("status", status)
        params.addProperty("id", userId)

        // The service is created on each call from the shared factory, and enqueue returns at
        // once, with the reply handled later by the callback.
        val request = ApiServiceFactory.getInstance().createService(Request::class.java)
        val call = request.logout(params)
        call.enqueue(RemoteLogoutCallback(callback))
    }

    class RemoteLogoutCallback(
        private val callback: LogoutSource.LogoutCallback
    ) : Callback<LoginMessageResult> {

        override fun onFailure(call: Call<LoginMessageResult>, t: Throwable) {
            callback.onDataNotAvail()
        }

        override fun onResponse(call: Call<LoginMessageResult>, response: Response<LoginMessageResult>) {
            // Retrofit leaves body() null for unsuccessful HTTP statuses, so those responses fall
            // through to onDataNotAvail.
            response.body()?.let {
                if (it.result) {
                    callback.onLogout()
                } else {
                    callback.onDataNotAvail()
                }
            } ?: callback.onDataNotAvail()
        }
    }

    companion object {
        private var INSTANCE: RemoteLogoutSource? = null

        fun getInstance(): RemoteLogoutSource {
            if (INSTANCE == null) {
                INSTANCE = RemoteLogoutSource()
            }
            return INSTANCE!!
        }
    }
}
