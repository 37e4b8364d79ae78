package community

import kotlinx.coroutines.flow.Flow
import kotlin.Result

/**
 * Supplies the community access token as a Result wrapped in an Flow.
 */
interface CommunityTokenSource {
    val communityToken: Flow<Result<String>>
}
