/*
 * Maps a response with a numeric status and a TokenResult under "data".
 */
package auth

data class InitTokenResult(
    @com.google.gson.annotations.SerializedName("status")
    val status: Int,
    @com.google.gson.annotations.SerializedName("data")
    val data: TokenResult
)
