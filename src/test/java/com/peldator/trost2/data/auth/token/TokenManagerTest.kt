/*
 * Tests TokenManager's choice among running the request, refreshing the access token, reissuing
 * both tokens or logging out. Expiry strings far in the past or future decide each case.
 * UserDataStore is a proxy over a map, and Server answers synchronously while recording every
 * endpoint it was asked for. The last test uses real AppPreferences to show that a stored session
 * survives a new manager and that clearUserData ends it.
 */
package com.peldator.trost2.data.auth.token

import app.prefs.AppPreferences
import app.session.LogoutHandler
import app.session.UserDataStore
import auth.AccessTokenResult
import auth.InitTokenResult
import auth.RefreshAccessTokenResult
import auth.RefreshAllTokensResult
import auth.Token
import auth.TokenResult
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TokenManagerTest {

    private val future = "2099-01-01 00:00:00"
    private val past = "2000-01-01 00:00:00"

    /** The stored session: getX/setX read and write one map entry. */
    private val stored = HashMap<String, Any?>()
    private val setting = Proxy.newProxyInstance(
        UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)
    ) { _, method, args ->
        when {
            method.name == "hasValidUserSessionInfo" -> true
            // setAccessToken, for example, writes stored["AccessToken"], the same key session()
            // seeds and the assertions read.
            method.name.startsWith("set") -> { stored[method.name.removePrefix("set")] = args[0]; null }
            method.name.startsWith("get") -> stored[method.name.removePrefix("get")]
            else -> null
        }
    } as UserDataStore

    /**
     * The two flags choose success or onUnauthorized for each refresh endpoint. initToken only
     * records the call and never calls back.
     */
    private inner class Server(val refreshAccessOk: Boolean, val refreshAllOk: Boolean) : TokenDataSource {
        val calls = ArrayList<String>()
        override fun initToken(body: JsonObject, callback: TokenDataSource.InitTokenCallback) {
            calls += "init"
        }

        override fun refreshAccessToken(body: JsonObject, callback: TokenDataSource.RefreshAccessTokenCallback) {
            calls += "refreshAccess"
            if (refreshAccessOk) callback.onSuccess(RefreshAccessTokenResult(200, AccessTokenResult(Token("new-access", "", future))))
            else callback.onUnauthorized()
        }

        override fun refreshAllTokens(body: JsonObject, callback: TokenDataSource.RefreshAllTokensCallback) {
            calls += "refreshAll"
            if (refreshAllOk) callback.onSuccess(RefreshAllTokensResult(200, TokenResult(Token("all-access", "", future), Token("all-refresh", "", future))))
            else callback.onUnauthorized()
        }
    }

    private var loggedOut = false
    private val logout = object : LogoutHandler {
        override fun logout() {
            loggedOut = true
        }
    }

    /**
     * Seeds the four entries the manager reads through its getters, with the old token values and
     * the given expiries.
     */
    private fun session(accessExpiry: String, refreshExpiry: String) {
        stored["AccessToken"] = "old-access"
        stored["RefreshToken"] = "old-refresh"
        stored["AccessTokenExpired"] = accessExpiry
        stored["RefreshTokenExpired"] = refreshExpiry
    }

    @Test
    fun validAccessTokenRunsTheRequestWithoutReissue() {
        session(future, future)
        val server = Server(refreshAccessOk = true, refreshAllOk = true)
        var ran = false

        // checkToken runs the block only once the access token is valid, here without contacting
        // the server.
        TokenManager(setting, server, logout).checkToken { ran = true }

        assertTrue(ran)
        assertTrue(server.calls.isEmpty())
        // The formatted token adds the "Bearer " prefix to the stored access token.
        assertEquals("Bearer old-access", TokenManager(setting, server, logout).formattedAccessToken)
    }

    @Test
    fun expiredAccessTokenIsRefreshedBeforeTheRequest() {
        session(past, future)
        val server = Server(refreshAccessOk = true, refreshAllOk = true)
        var ran = false

        TokenManager(setting, server, logout).checkToken { ran = true }

        assertTrue(ran)
        assertEquals(listOf("refreshAccess"), server.calls)
        assertEquals("new-access", stored["AccessToken"])
        // An access-only refresh must leave the stored refresh token unchanged.
        assertEquals("old-refresh", stored["RefreshToken"])
    }

    @Test
    fun failedRefreshFallsBackToReissueAndThenToLogout() {
        session(past, future)
        val reissuing = Server(refreshAccessOk = false, refreshAllOk = true)
        var ran = false
        TokenManager(setting, reissuing, logout).checkToken { ran = true }
        assertTrue(ran)
        // When the access refresh is refused, the manager falls back to refreshAll and still runs
        // the request.
        assertEquals(listOf("refreshAccess", "refreshAll"), reissuing.calls)
        assertEquals("all-refresh", stored["RefreshToken"])
        assertFalse(loggedOut)

        // With the refresh token also expired, the test expects only refreshAll, then logout, and
        // the request never runs.
        session(past, past)
        val refusing = Server(refreshAccessOk = false, refreshAllOk = false)
        ran = false
        TokenManager(setting, refusing, logout).checkToken { ran = true }
        assertFalse(ran)
        assertEquals(listOf("refreshAll"), refusing.calls)
        assertTrue(loggedOut)
    }

    @Test
    fun theSessionStoredOnTheDeviceCountsInANewRunUntilSignOut() {
        val context = RuntimeEnvironment.getApplication()
        // AppPreferences persists on the device, so a manager built over a new instance sees these
        // values.
        AppPreferences(context).apply {
            setUserId("1001")
            setStatus("client")
            setAccessToken("old-access")
            setAccessTokenExpired(future)
        }
        val server = Server(refreshAccessOk = true, refreshAllOk = true)
        var ran = false

        // The app started anew: a new settings store over what the last run stored.
        TokenManager(AppPreferences(context), server, logout).checkToken { ran = true }
        assertTrue(ran)

        // Signed out: no session, so no token is asked for.
        AppPreferences(context).clearUserData()
        ran = false
        TokenManager(AppPreferences(context), server, logout).checkToken { ran = true }
        assertFalse(ran)
        assertTrue(server.calls.isEmpty())
    }
}
