/*
 * Holds a login response: a result flag, status, message, auth key, badge count and optional user
 * data.
 */
package auth

/**
 * "msg" maps to message and "AUTH-KEY" maps to authKey. Only loginData is nullable.
 */
data class LoginResult(
    @com.google.gson.annotations.SerializedName("result")
    var result: Boolean = false,
    @com.google.gson.annotations.SerializedName("status")
    var status: String = "",
    @com.google.gson.annotations.SerializedName("msg")
    var message: String = "",
    @com.google.gson.annotations.SerializedName("AUTH-KEY")
    var authKey: String = "",
    @com.google.gson.annotations.SerializedName("Badge")
    var badge: Int = 0,
    @com.google.gson.annotations.SerializedName("data")
    var loginData: LoginData?
)
