/*
 * Keeps the stored access and refresh tokens current before authenticated work runs. checkToken
 * reads the expiry times from the user store and picks one path: request a first token pair when
 * none is stored, run the action when the access token is still valid, refresh just the access
 * token, or refresh both tokens. Requests go through the TokenDataSource. The private task
 * callbacks write the returned tokens and expiry times into the store before they notify anyone,
 * so a follow-up action already sees the new values. If the full refresh fails, the LogoutHandler
 * is called.
 */
package com.peldator.trost2.data.auth.token

import app.common.Logger
import app.session.LogoutHandler
import app.session.TaskCallback
import app.session.TaskSuccessCallback
import app.session.UserDataStore
import app.util3.SmartDate
import auth.InitTokenResult
import auth.RefreshAccessTokenResult
import auth.RefreshAllTokensResult
import com.google.gson.JsonObject
import com.peldator.trost2.data.auth.token.TokenDataSource.InitTokenCallback
import com.peldator.trost2.data.auth.token.TokenDataSource.RefreshAccessTokenCallback
import com.peldator.trost2.data.auth.token.TokenDataSource.RefreshAllTokensCallback

/**
 * Implement token manager
 */
class TokenManager(
        private val mSetting: UserDataStore,
        private val mRepo: TokenDataSource,
        private val logout: LogoutHandler
) : app.session.TokenManager {

    // region Public methods
    /**
     * Check token and reissue if need
     *
     * @param action what to do after check token.
     */
    override fun checkToken(action: () -> Unit) {
        // Without valid session info no request is made and the action never runs.
        if (!mSetting.hasValidUserSessionInfo()) {
            Logger.debug("Invalid user session info. Skip token reissue.")
            return
        }

        // No tokens stored yet
        if (hasNoTokens()) {
            // Taken only when both tokens are null or empty; a first pair is requested and stored,
            // but the action is not run on this path.
            return initAccessTokenSilently()
        }

        // Check token is valid
        if (isValidAccessToken()) {
            // Access token is valid, do action
            return action()
        }

        // With the access token expired and the refresh token valid, a plain access refresh is
        // tried first. If that reports unauthorized the full refresh runs, and only if that fails
        // too is the user logged out.
        if (isValidRefreshToken()) {
            // Access token is expired, and refresh token is valid
            refreshAccessTokenWithFallback(
                    success = action,
                    failure = { refreshAllTokensThen(action) })
        } else {
            // Access token and refresh token are both expired
            refreshAllTokensThen(action)
        }
    }

    /**
     * Check token time is valid
     *
     * @return true if validTime > current time
     */
    override fun checkValidTokenTime(rawTime: String?, currentTime: Long): Boolean {
        // A null expiry counts as expired. The comparison is strict: with an expiry of 1000 ms, a
        // current time of 999 returns true and 1000 returns false.
        return rawTime?.let {
            currentTime < SmartDate(it).toMillis
        } ?: false
    }

    /**
     * Get formatted access token
     *
     * @return Bearer XXXXXX
     */
    override val formattedAccessToken: String
        get() = bearerToken(mSetting.accessToken ?: "")

    /**
     * Init access token and reissue refresh token
     */
    override fun initAccessToken(callback: TaskSuccessCallback) {
        // Same payload shape that RemoteTokenDataSource.initToken builds: type createToken with
        // the stored user id and status.
        val filter = JsonObject()
        filter.addProperty("type", "createToken")
        filter.addProperty("userID", mSetting.userId)
        filter.addProperty("userStatus", mSetting.status)

        // On success all four token values are stored before the callback runs; when no data comes
        // back, nothing is stored and the callback is never called.
        mRepo.initToken(filter, InitTokenTaskCallback(callback, this))
    }

    /**
     * Check accessToken is valid
     *
     * @return true if accessToken has not expired
     */
    override fun isValidAccessToken(): Boolean {
        return checkValidTokenTime(
                rawTime = mSetting.accessTokenExpired,
                currentTime = System.currentTimeMillis())
    }

    /**
     * Check refreshToken is valid
     *
     * @return true if refreshToken has not expired
     */
    override fun isValidRefreshToken(): Boolean {
        return checkValidTokenTime(
                rawTime = mSetting.refreshTokenExpired,
                currentTime = System.currentTimeMillis())
    }

    /**
     * Reissue access token without reissuing refresh token
     */
    override fun refreshAccessToken(callback: TaskCallback) {
        val filter = JsonObject()
        filter.addProperty("type", "refreshAccessToken")
        filter.addProperty("userID", mSetting.userId)
        filter.addProperty("userStatus", mSetting.status)
        // The stored refresh token is the credential for the new access token; if it is null, Gson
        // adds it as JSON null.
        filter.addProperty("token", mSetting.refreshToken)

        mRepo.refreshAccessToken(filter, RefreshAccessTokenTaskCallback(callback, this))
    }
    // endregion

    // region Private helpers
    private fun bearerToken(token: String): String = "Bearer $token"

    /**
     * Returns false if either token is present, so a store holding only one token goes through the
     * expiry checks instead of a fresh init.
     */
    private fun hasNoTokens(): Boolean =
            mSetting.accessToken.isNullOrEmpty() && mSetting.refreshToken.isNullOrEmpty()

    /**
     * Uses a no-op success callback, so no caller learns the outcome of this request.
     */
    private fun initAccessTokenSilently() = initAccessToken(callback = EmptyTaskSuccessCallback())

    private fun refreshAccessTokenWithFallback(
            success: () -> Unit,
            failure: () -> Unit
    ) = refreshAccessToken(callback = FallbackTaskCallback(success, failure))

    /**
     * Success runs the action; failure calls the LogoutHandler through RefreshAllFallbackCallback.
     */
    private fun refreshAllTokensThen(success: () -> Unit) =
            requestRefreshAllTokens(callback = RefreshAllFallbackCallback(success, this))

    private fun requestRefreshAllTokens(callback: TaskCallback) {
        val filter = JsonObject()
        // Differs from the access-only refresh payload only in the type value; the reply replaces
        // both tokens.
        filter.addProperty("type", "refreshAllToken")
        filter.addProperty("userID", mSetting.userId)
        filter.addProperty("userStatus", mSetting.status)
        filter.addProperty("token", mSetting.refreshToken)

        mRepo.refreshAllTokens(filter, RefreshAllTokensTaskCallback(callback, this))
    }
    // endregion

    // region Private task callbacks
    private class EmptyTaskSuccessCallback : TaskSuccessCallback {
        override fun onSuccessToTask() {
            // Silent
        }
    }

    private class FallbackTaskCallback(
            private val success: () -> Unit,
            private val failure: () -> Unit
    ) : TaskCallback {
        override fun onSuccessToTask() = success()
        override fun onFailToTask() = failure()
    }

    private class RefreshAllFallbackCallback(
            private val success: () -> Unit,
            private val manager: TokenManager
    ) : TaskCallback {
        override fun onSuccessToTask() = success()
        /**
         * The full refresh is the last fallback, so its failure ends the session.
         */
        override fun onFailToTask() = manager.logout.logout()
    }

    private class InitTokenTaskCallback(
            private val callback: TaskSuccessCallback,
            private val manager: TokenManager
    ) : InitTokenCallback {

        override fun onSuccess(tokenResult: InitTokenResult) {
            // The store is updated before the callback fires, so any action it triggers reads the
            // new token through formattedAccessToken.
            manager.mSetting.accessToken = tokenResult.data.accessToken.token
            manager.mSetting.accessTokenExpired = tokenResult.data.accessToken.expireAt
            manager.mSetting.refreshToken = tokenResult.data.refreshToken.token
            manager.mSetting.refreshTokenExpired = tokenResult.data.refreshToken.expireAt
            callback.onSuccessToTask()
        }

        override fun onDataNotAvail() {
            // Failure is ignored
        }
    }

    private class RefreshAccessTokenTaskCallback(
            private val callback: TaskCallback,
            private val manager: TokenManager
    ) : RefreshAccessTokenCallback {

        override fun onSuccess(tokenResult: RefreshAccessTokenResult) {
            // Only the access token and its expiry change; the stored refresh token and its expiry
            // are kept.
            manager.mSetting.accessToken = tokenResult.data.accessToken.token
            manager.mSetting.accessTokenExpired = tokenResult.data.accessToken.expireAt
            callback.onSuccessToTask()
        }

        override fun onUnauthorized() {
            // Every refresh failure, including the network errors RemoteTokenDataSource maps to
            // unauthorized, becomes onFailToTask.
            callback.onFailToTask()
        }
    }

    private class RefreshAllTokensTaskCallback(
            private val callback: TaskCallback,
            private val manager: TokenManager
    ) : RefreshAllTokensCallback {

        override fun onSuccess(tokenResult: RefreshAllTokensResult) {
            // Both pairs are replaced, so the refresh token's expiry moves forward as well.
            manager.mSetting.accessToken = tokenResult.data.accessToken.token
            manager.mSetting.accessTokenExpired = tokenResult.data.accessToken.expireAt
            manager.mSetting.refreshToken = tokenResult.data.refreshToken.token
            manager.mSetting.refreshTokenExpired = tokenResult.data.refreshToken.expireAt

            callback.onSuccessToTask()
        }

        override fun onUnauthorized() {
            callback.onFailToTask()
        }
    }
    // endregion
}
