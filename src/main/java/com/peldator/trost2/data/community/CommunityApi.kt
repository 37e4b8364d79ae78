package com.peldator.trost2.data.community

import com.peldator.trost2.data.community.response.CommunityTokenResponse
import kotlinx.coroutines.flow.Flow
import kotlin.Result
import retrofit2.http.POST

/**
 * Returns a possibly-null token wrapped in both Flow and Result.
 */
interface CommunityApi {
    /**
     * POST with no request body; the path names issuing a community token.
     */
    @POST("/users/community-token/issue-with-trost")
    fun getCommunityTokenWithTrostToken(): Flow<Result<CommunityTokenResponse>>
}
