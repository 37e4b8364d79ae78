package com.peldator.trost2.data.auth.token

import auth.InitTokenResult
import auth.RefreshAccessTokenResult
import auth.RefreshAllTokensResult
import com.google.gson.JsonObject
import retrofit2.http.Body

/**
 * Token data-source
 */
interface TokenDataSource {

    //<editor-fold desc="Methods">
    /**
     * Request a new access token (refresh token is reissued as well)
     *
     * @param body request params
     * @param callback Callback for result
     */
    fun initToken(@Body body: JsonObject, callback: InitTokenCallback)

    /**
     * Request a new access token (refresh token is not reissued)
     *
     * @param body request params
     * @param callback Callback for result
     */
    fun refreshAccessToken(@Body body: JsonObject, callback: RefreshAccessTokenCallback)

    /**
     * Request a new access token (refresh token is reissued as well)
     *
     * @param body request params
     * @param callback Callback for result
     */
    fun refreshAllTokens(@Body body: JsonObject, callback: RefreshAllTokensCallback)
    //</editor-fold>

    //<editor-fold desc="Types">
    /**
     * Callback for init token
     */
    interface InitTokenCallback {
        // Receives the newly issued access and refresh tokens, each with its expiry time.
        fun onSuccess(tokenResult: InitTokenResult)
        // This is the only failure signal for init. It covers both an empty response and a request
        // that never completed.
        fun onDataNotAvail()
    }

    /**
     * Callback for refresh access token
     */
    interface RefreshAccessTokenCallback {
        fun onSuccess(tokenResult: RefreshAccessTokenResult)
        /**
         * Every failed refresh lands here, not only a 401. Callers treat it as the cue to fall
         * back.
         */
        fun onUnauthorized()
    }

    /**
     * Callback for refresh all tokens
     */
    interface RefreshAllTokensCallback {
        fun onSuccess(tokenResult: RefreshAllTokensResult)
        /**
         * This is the same catch-all failure path as the access-only refresh.
         */
        fun onUnauthorized()
    }
    //</editor-fold>
}
