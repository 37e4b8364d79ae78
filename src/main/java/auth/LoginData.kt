/*
 * Holds the signed-in user's profile, consent flags and both tokens, read from a login response's
 * "data" object. Every property is a var, so callers can change it after parsing.
 */
package auth

/**
 * Some Kotlin names differ from their JSON keys: "userID" becomes userId, "isAllowServiceTerms"
 * becomes agree, and the push and marketing keys drop their isAllow prefix. All these flags are
 * Int.
 */
data class LoginData(
    @com.google.gson.annotations.SerializedName("signToken")
    var signToken: String,
    @com.google.gson.annotations.SerializedName("levelBadge")
    var levelBadge: String,
    @com.google.gson.annotations.SerializedName("userStatus")
    var userStatus: String,
    @com.google.gson.annotations.SerializedName("userName")
    var userName: String,
    @com.google.gson.annotations.SerializedName("userID")
    var userId: String = "",
    @com.google.gson.annotations.SerializedName("userEmail")
    var userEmail: String = "",
    @com.google.gson.annotations.SerializedName("accessToken")
    var accessToken: Token,
    @com.google.gson.annotations.SerializedName("refreshToken")
    var refreshToken: Token,
    @com.google.gson.annotations.SerializedName("isAllowServiceTerms")
    var agree: Int,
    @com.google.gson.annotations.SerializedName("isAllowMessagePush")
    var messagePush: Int,
    @com.google.gson.annotations.SerializedName("isAllowMarketingPush")
    var marketingPush: Int,
    @com.google.gson.annotations.SerializedName("isAllowEmailMarketing")
    var emailMarketingPush: Int,
    @com.google.gson.annotations.SerializedName("isAllowRoutinePush")
    var isAllowRoutinePush: Int,
    @com.google.gson.annotations.SerializedName("userType")
    var userType: String
)
