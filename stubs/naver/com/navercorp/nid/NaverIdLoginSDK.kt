// Stand-in for Naver login (com.navercorp.nid), which no registry here serves. Naver sign-in is
// an outside service: no Naver account is signed in here, so there is no access token.
package com.navercorp.nid

object NaverIdLoginSDK {
    fun getAccessToken(): String? = null
}
