/*
 * Holds the single Token read from the JSON key "accessToken".
 */
package auth

data class AccessTokenResult(
    @com.google.gson.annotations.SerializedName("accessToken")
    val accessToken: Token
)
