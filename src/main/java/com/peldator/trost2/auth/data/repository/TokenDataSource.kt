/*
 * Declares a callback-based source of auth tokens. Each of its three calls takes a Gson JSON
 * object as the request body and reports through its own callback. That callback gets either a
 * typed success response or one failure branch: data not available for init, or unauthorized for
 * either refresh.
 */
package com.peldator.trost2.auth.data.repository

import com.google.gson.JsonObject as n_2
import h7.AccessTokenResponse
import h7.AllTokensResponse
import h7.InitTokenResponse
import retrofit2.http.Body

interface TokenDataSource {

    interface InitTokenCallback {
        fun onSuccess(response: InitTokenResponse)
        fun onDataNotAvail()
    }

    fun initToken(@Body requestBody: n_2, callback: InitTokenCallback)

    interface RefreshAccessTokenCallback {
        fun onSuccess(response: AccessTokenResponse)
        fun onUnauthorized()
    }

    fun refreshAccessToken(@Body requestBody: n_2, callback: RefreshAccessTokenCallback)

    interface RefreshAllTokensCallback {
        fun onSuccess(response: AllTokensResponse)
        fun onUnauthorized()
    }

    fun refreshAllTokens(@Body requestBody: n_2, callback: RefreshAllTokensCallback)
}
