/*
 * Requests profile data from the Naver ID profile service, using the SDK's stored access token as
 * a bearer credential.
 */
package cyvenex

import com.navercorp.nid.profile.api.NidProfileService
import com.navercorp.nid.profile.data.NidProfileResponse
import retrofit2.Response
import com.navercorp.nid.NaverIdLoginSDK

class CyveNexRequester {

    suspend fun requestApi(): Response<NidProfileResponse> {
        val service = NidProfileService.create()
        // If no token is stored, the header carries only the Bearer prefix and the request is
        // still sent.
        return service.requestApi("Bearer ${NaverIdLoginSDK.getAccessToken() ?: ""}")
    }
}
