// Stand-in for Naver login (com.navercorp.nid), which no registry here serves. Naver sign-in is
// an outside service: no Naver account is signed in here, so every profile request is answered
// 401 Unauthorized.
package com.navercorp.nid.profile.api

import com.navercorp.nid.profile.data.NidProfileResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class NidProfileService private constructor() {

    suspend fun requestApi(authorization: String): Response<NidProfileResponse> =
        Response.error(401, "{\"resultcode\":\"024\",\"message\":\"Authentication failed\"}"
            .toResponseBody("application/json".toMediaType()))

    companion object {
        fun create(): NidProfileService = NidProfileService()
    }
}
