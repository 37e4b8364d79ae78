// Stand-in for Naver login (com.navercorp.nid), which no registry here serves. Naver sign-in is
// an outside service: no Naver account is signed in here, so there is no access token.
package com.navercorp.nid

import android.content.Context

object NaverIdLoginSDK {
    fun getAccessToken(): String? = null

    /** Takes the app's client data; with no Naver service there is nothing to register it with. */
    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {}

    /** No Naver account is ever signed in here, so there is no token to drop. */
    fun logout() {}
}
