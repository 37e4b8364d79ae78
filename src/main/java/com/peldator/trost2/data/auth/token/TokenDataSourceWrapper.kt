/*
 * Decorates another TokenDataSource. Each request is forwarded with the same body to the wrapped
 * source, and the caller's callback is wrapped in a private adapter that passes every result
 * straight through. The adapters add no behavior of their own, so which callback fires, and when,
 * is decided entirely by the wrapped source. One shared instance is kept in the companion object,
 * built around the first source it is given.
 */
package com.peldator.trost2.data.auth.token

import auth.InitTokenResult
import auth.RefreshAccessTokenResult
import auth.RefreshAllTokensResult
import com.google.gson.JsonObject
import com.peldator.trost2.data.auth.token.TokenDataSource.InitTokenCallback
import com.peldator.trost2.data.auth.token.TokenDataSource.RefreshAccessTokenCallback
import com.peldator.trost2.data.auth.token.TokenDataSource.RefreshAllTokensCallback

/**
 * Token data-source instance (singleton)
 */
class TokenDataSourceWrapper(private val remote: TokenDataSource) : TokenDataSource {

    override fun initToken(body: JsonObject, callback: InitTokenCallback) {
        // The wrapped source sees the adapter rather than the caller's callback; the adapter
        // forwards onSuccess and onDataNotAvail unchanged.
        remote.initToken(body, InitTokenCallbackWrapper(callback))
    }

    override fun refreshAccessToken(body: JsonObject, callback: RefreshAccessTokenCallback) {
        remote.refreshAccessToken(body, RefreshAccessTokenCallbackWrapper(callback))
    }

    override fun refreshAllTokens(body: JsonObject, callback: RefreshAllTokensCallback) {
        remote.refreshAllTokens(body, RefreshAllTokensCallbackWrapper(callback))
    }

    companion object {

        //<editor-fold desc="Instance">
        /**
         * Singleton instance
         */
        private var INSTANCE: TokenDataSourceWrapper? = null

        /**
         * Get singleton instance
         *
         * @param remote Data source instance
         */
        fun getInstance(remote: TokenDataSource): TokenDataSourceWrapper {
            // Only the source passed on the first call is used; later calls return that same
            // instance whatever source they pass.
            if (INSTANCE == null) {
                INSTANCE = TokenDataSourceWrapper(remote)
            }
            return INSTANCE!!
        }
        //</editor-fold>
    }

    //<editor-fold desc="Types">
    /**
     * InitTokenCallbackWrapper
     */
    private class InitTokenCallbackWrapper(private val callback: InitTokenCallback)
        : InitTokenCallback {

        override fun onSuccess(tokenResult: InitTokenResult) {
            // The result object is handed on as is, with no copy or check.
            callback.onSuccess(tokenResult)
        }

        override fun onDataNotAvail() {
            callback.onDataNotAvail()
        }
    }

    /**
     * RefreshAccessTokenCallbackWrapper
     */
    private class RefreshAccessTokenCallbackWrapper(private val callback: RefreshAccessTokenCallback)
        : RefreshAccessTokenCallback {

        override fun onSuccess(tokenResult: RefreshAccessTokenResult) {
            callback.onSuccess(tokenResult)
        }

        override fun onUnauthorized() {
            // Unauthorized outcomes from the wrapped source, including whatever failures it maps
            // to them, pass through unchanged.
            callback.onUnauthorized()
        }
    }

    /**
     * RefreshAllTokensCallbackWrapper
     */
    private class RefreshAllTokensCallbackWrapper(private val callback: RefreshAllTokensCallback)
        : RefreshAllTokensCallback {

        override fun onSuccess(tokenResult: RefreshAllTokensResult) {
            callback.onSuccess(tokenResult)
        }

        override fun onUnauthorized() {
            callback.onUnauthorized()
        }
    }
    //</editor-fold>
}
