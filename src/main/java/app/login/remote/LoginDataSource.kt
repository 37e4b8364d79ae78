/*
 * Login contract: email and password login or SNS access-token login, each reporting to a Callback
 * with a LoginResult or a failure message.
 */
package app.login.remote

import auth.LoginResult

interface LoginDataSource {
    /**
     * Callback reports either a LoginResult or a failure message.
     */
    interface Callback {
        fun onSuccess(loginData: LoginResult)
        fun onDataNotAvail(message: String)
    }

    fun loginAccount(email: String, password: String, token: String, callback: Callback)
    fun loginSNS(accessToken: String, token: String, source: String, callback: Callback)
    /**
     * This overload adds an extraToken alongside the SNS access token.
     */
    fun loginSNS(accessToken: String, token: String, source: String, extraToken: String, callback: Callback)
}
