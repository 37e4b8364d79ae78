/*
 * Token string with its creation and expiry times, both kept as raw strings.
 */
package auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Token(
    @SerializedName("token")
    val token: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("expireAt")
    val expireAt: String
)
