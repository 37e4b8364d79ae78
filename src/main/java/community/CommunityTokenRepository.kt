/*
 * Adapts the data source's community token flow to the CommunityTokenSource contract, mapping each
 * response to its access token string and a missing token to an empty string.
 */
package community

import kotlinx.coroutines.flow.Flow
import com.peldator.trost2.data.community.response.CommunityTokenResponse
import communitysource.CommunityDataSource
import kotlin.Result
import app.result.toEntityResult

class CommunityTokenRepository(
    private val communityDataSource: CommunityDataSource
) : CommunityTokenSource {

    override val communityToken: Flow<Result<String>>
        get() = communityDataSource.communityToken.toEntityResult {
            it.toAccessToken()
        }

    private fun CommunityTokenResponse.toAccessToken(): String {
        return accessToken ?: ""
    }
}
