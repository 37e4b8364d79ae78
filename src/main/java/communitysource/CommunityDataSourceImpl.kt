package communitysource

import com.peldator.trost2.data.community.CommunityApi

/**
 * Issues the community token from the server, with the app's own token.
 */
class CommunityDataSourceImpl(private val api: CommunityApi) : CommunityDataSource {
    override val communityToken get() = api.getCommunityTokenWithTrostToken()
}
