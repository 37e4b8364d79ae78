/*
 * Callbacks for a logout click, a typed logout and toast messages.
 */
package account.logout

interface LogoutListener {
    fun OnClickLogout();


    interface LogoutCallback {
        fun logout(type: Int)
        fun showToast(msg : String?)
    }
}
