package community

import kotlinx.coroutines.flow.Flow as ApiEntity
import kotlin.Result

/**
 * Supplies the community access token as a Result wrapped in an ApiEntity.
 */
interface CommunityTokenSource {
    val communityToken: ApiEntity<Result<String>>
}
