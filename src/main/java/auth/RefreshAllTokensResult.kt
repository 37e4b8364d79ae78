package auth

/**
 * Same fields as InitTokenResult: a numeric status and a TokenResult payload.
 */
data class RefreshAllTokensResult(
    @Y2.c_2("status")
    val status: Int,
    @Y2.c_2("data")
    val data: TokenResult
)
