/*
 * Delegates logout to a wrapped LogoutSource, relays its outcome through a forwarding callback,
 * and is kept as a lazily created singleton.
 */
package logout

class LogoutRepository(
    private val remote: LogoutSource
) : LogoutSource {

    override fun logout(status: String, userId: String, token: String, callback: LogoutSource.LogoutCallback) {
        remote.logout(status, userId, token, LogoutCallbackForwarder(callback))
    }

    companion object {
        private var INSTANCE: LogoutRepository? = null

        /**
         * Only the first call's remote is used; later calls return that same instance whatever
         * argument is passed.
         */
        fun getInstance(remote: LogoutSource): LogoutRepository {
            if (INSTANCE == null) {
                INSTANCE = LogoutRepository(remote)
            }
            return INSTANCE!!
        }
    }

    class LogoutCallbackForwarder(private val callback: LogoutSource.LogoutCallback) : LogoutSource.LogoutCallback {
        override fun onDataNotAvail() = callback.onDataNotAvail()
        override fun onLogout() = callback.onLogout()
    }
}
