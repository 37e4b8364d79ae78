/*
 * Contract for logging out, reporting success or unavailability through a callback.
 */
package logout

interface LogoutSource {
    fun logout(status: String, userId: String, token: String, callback: LogoutCallback)

    interface LogoutCallback {
        fun onDataNotAvail()
        fun onLogout()
    }
}
