// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves. Sharing and sign-in
// are outside services. No Kakao account is ever signed in here, so logout and unlink have
// nothing to end and report success.
package com.kakao.sdk.user

class UserApiClient private constructor() {

    fun logout(callback: (Throwable?) -> Unit) {
        callback(null)
    }

    fun unlink(callback: (Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
