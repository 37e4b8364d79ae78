package auth

/**
 * Unlike RefreshAllTokensResult, its data wraps only an access token, via AccessTokenResult.
 */
data class RefreshAccessTokenResult(
    @Y2.c_2("status")
    val status: Int,
    @Y2.c_2("data")
    val data: AccessTokenResult
)
