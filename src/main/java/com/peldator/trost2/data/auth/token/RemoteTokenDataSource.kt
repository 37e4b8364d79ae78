/*
 * Sends the three token requests to the backend through a Retrofit service and turns each
 * asynchronous reply into the matching TokenDataSource callback. Every public method builds a
 * Request service from ApiServiceFactory, enqueues the call and returns at once, so results arrive
 * later through one of the private Retrofit callback adapters. Those adapters decide the outcome.
 * The init path reports a missing body or a transport error as no data. Both refresh paths report
 * a 401, a missing body or a transport error as unauthorized. One shared instance is kept in the
 * companion object.
 */
package com.peldator.trost2.data.auth.token

import app.di.AppDependencies
import app.guide.ApiServiceFactory
import app.session.UserDataStore
import auth.InitTokenResult
import auth.RefreshAccessTokenResult
import auth.RefreshAllTokensResult
import com.google.gson.JsonObject
import com.peldator.trost2.data.auth.token.TokenDataSource.InitTokenCallback
import com.peldator.trost2.data.auth.token.TokenDataSource.RefreshAccessTokenCallback
import com.peldator.trost2.data.auth.token.TokenDataSource.RefreshAllTokensCallback
import com.peldator.trost2.data.retrofit.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Token data-source instance (singleton)
 */
class RemoteTokenDataSource(private val setting: UserDataStore) : TokenDataSource {

    override fun initToken(body: JsonObject, callback: InitTokenCallback) {
        // The payload comes from the stored user id and status, tagged with type createToken.
        val filter = JsonObject()
        filter.addProperty("type", "createToken")
        filter.addProperty("userID", setting.userId)
        filter.addProperty("userStatus", setting.status)

        ApiServiceFactory.getInstance().createService(Request::class.java)
                .initToken(filter)
                .enqueue(InitTokenRetrofitCallback(callback))
    }

    override fun refreshAccessToken(body: JsonObject, callback: RefreshAccessTokenCallback) {
        // The caller's body is sent as given; TokenManager fills it with the request type, user
        // id, status and refresh token.
        ApiServiceFactory.getInstance().createService(Request::class.java)
                .refreshAccessToken(body)
                .enqueue(RefreshAccessTokenRetrofitCallback(callback))
    }

    override fun refreshAllTokens(body: JsonObject, callback: RefreshAllTokensCallback) {
        ApiServiceFactory.getInstance().createService(Request::class.java)
                .refreshAllTokens(body)
                .enqueue(RefreshAllTokensRetrofitCallback(callback))
    }

    companion object {

        //<editor-fold desc="Instance">
        /**
         * Singleton instance
         */
        private var INSTANCE: RemoteTokenDataSource? = null

        /**
         * Get singleton instance
         *
         * @param setting User setting store
         */
        fun getInstance(setting: UserDataStore = AppDependencies.setting): RemoteTokenDataSource {
            // The first call creates the instance; any later call returns that same instance, and
            // its setting argument has no effect.
            if (INSTANCE == null) {
                INSTANCE = RemoteTokenDataSource(setting)
            }
            return INSTANCE!!
        }
        //</editor-fold>
    }

    //<editor-fold desc="Types">
    /**
     * InitTokenRetrofitCallback
     */
    private class InitTokenRetrofitCallback(private val callback: InitTokenCallback)
        : Callback<InitTokenResult> {

        override fun onResponse(call: Call<InitTokenResult>, response: Response<InitTokenResult>) {
            // Retrofit leaves body() null for non-2xx replies, so an HTTP error such as 500 ends
            // in onDataNotAvail, never in onSuccess.
            if (response.body() == null) {
                return callback.onDataNotAvail()
            }
            callback.onSuccess(response.body()!!)
        }

        override fun onFailure(call: Call<InitTokenResult>, t: Throwable) {
            // Network errors and response parse errors are reported the same way as a missing
            // body.
            callback.onDataNotAvail()
        }
    }

    /**
     * RefreshAccessTokenRetrofitCallback
     */
    private class RefreshAccessTokenRetrofitCallback(private val callback: RefreshAccessTokenCallback)
        : Callback<RefreshAccessTokenResult> {

        override fun onResponse(call: Call<RefreshAccessTokenResult>, response: Response<RefreshAccessTokenResult>) {
            // Both an HTTP 401 and a payload status of 401 count as unauthorized; for example a
            // 200 reply whose body carries status 401 never reaches onSuccess.
            if (response.code() == 401 || response.body()?.status == 401) {
                return callback.onUnauthorized()
            } else if (response.body() == null) {
                // A non-2xx reply other than 401, such as 500, has a null body and is therefore
                // also reported as unauthorized.
                return callback.onUnauthorized()
            }
            callback.onSuccess(response.body()!!)
        }

        override fun onFailure(call: Call<RefreshAccessTokenResult>, t: Throwable) {
            // Network failures also map to onUnauthorized, so the caller cannot tell them apart
            // from a rejected refresh token.
            callback.onUnauthorized()
        }
    }

    /**
     * RefreshAllTokensRetrofitCallback
     */
    private class RefreshAllTokensRetrofitCallback(private val callback: RefreshAllTokensCallback)
        : Callback<RefreshAllTokensResult> {

        override fun onResponse(call: Call<RefreshAllTokensResult>, response: Response<RefreshAllTokensResult>) {
            // Same mapping as the access-token refresh: a 401 in the HTTP code or the payload
            // status, a null body or a failed call all end in onUnauthorized.
            if (response.code() == 401 || response.body()?.status == 401) {
                return callback.onUnauthorized()
            } else if (response.body() == null) {
                return callback.onUnauthorized()
            }
            callback.onSuccess(response.body()!!)
        }

        override fun onFailure(call: Call<RefreshAllTokensResult>, t: Throwable) {
            callback.onUnauthorized()
        }
    }
    //</editor-fold>
}
