package communitysource

import com.peldator.trost2.data.community.response.CommunityTokenResponse
import kotlinx.coroutines.flow.Flow
import kotlin.Result

/**
 * Where the community token comes from.
 */
interface CommunityDataSource {
    val communityToken: Flow<Result<CommunityTokenResponse>>
}
