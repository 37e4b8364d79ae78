/*
 * Wraps a LoginDataSource and implements the same interface, so callers can use it in the source's
 * place. Each of the three login methods passes its arguments unchanged to the wrapped source. It
 * relays onSuccess and onDataNotAvail to the caller's callback through a new adapter object. The
 * companion object keeps one shared instance, created on the first getInstance call.
 */
package app.login.remote

import auth.LoginResult

class LoginRepository(private val remote: LoginDataSource) : LoginDataSource {
    override fun loginAccount(email: String, password: String, token: String, callback: LoginDataSource.Callback) {
        remote.loginAccount(email, password, token, object:LoginDataSource.Callback {
            override fun onSuccess(loginData: LoginResult) {
                callback.onSuccess(loginData)
            }

            override fun onDataNotAvail(message: String) {
                callback.onDataNotAvail(message)
            }

        })
    }

    override fun loginSNS(accessToken: String, token: String, source: String, callback: LoginDataSource.Callback) {
        remote.loginSNS(accessToken, token, source, object:LoginDataSource.Callback {
            override fun onSuccess(loginData: LoginResult) {
                callback.onSuccess(loginData)
            }

            override fun onDataNotAvail(message: String) {
                callback.onDataNotAvail(message)
            }

        })
    }

    override fun loginSNS(accessToken: String, token: String, source: String, extraToken: String, callback: LoginDataSource.Callback) {
        remote.loginSNS(accessToken, token, source, extraToken, object:LoginDataSource.Callback {
            override fun onSuccess(loginData: LoginResult) {
                callback.onSuccess(loginData)
            }

            override fun onDataNotAvail(message: String) {
                callback.onDataNotAvail(message)
            }

        })
    }


    companion object {

        private var INSTANCE: LoginRepository? = null

        /**
         * Only the first call's remote is kept. Later calls return the existing instance and
         * ignore their argument.
         */
        fun getInstance(remote: LoginDataSource): LoginRepository {
            if (INSTANCE == null) {
                INSTANCE =
                    LoginRepository(
                        remote
                    )
            }
            // The !! cannot fail after the null branch, and nothing in this class sets INSTANCE
            // back to null.
            return INSTANCE!!
        }

    }
}
