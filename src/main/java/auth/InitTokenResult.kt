package auth

/**
 * Same shape as RefreshAllTokensResult; status is numeric, unlike LoginResult's string status.
 */
data class InitTokenResult(
    @Y2.c_2("status")
    val status: Int,
    @Y2.c_2("data")
    val data: TokenResult
)
