/*
 * Maps a response with a numeric status and an AccessTokenResult under "data".
 */
package auth

data class RefreshAccessTokenResult(
    @com.google.gson.annotations.SerializedName("status")
    val status: Int,
    @com.google.gson.annotations.SerializedName("data")
    val data: AccessTokenResult
)
