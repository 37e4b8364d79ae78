package auth

import auth.Token as AuthToken

/**
 * Carries a single access token and nothing else, not even a refresh token.
 */
data class AccessTokenResult(
    @Y2.c_2("accessToken")
    val accessToken: AuthToken
)
