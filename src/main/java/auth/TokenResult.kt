/*
 * Pairs an access Token and a refresh Token, each with its own expiry.
 */
package auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenResult(
    @SerializedName("accessToken")
    val accessToken: Token,
    @SerializedName("refreshToken")
    val refreshToken: Token,
)
