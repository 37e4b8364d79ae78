package auth

/**
 * loginData is nullable but has no default, so every construction must pass it, even null.
 */
data class LoginResult(
    @Y2.c_2("result")
    var result: Boolean = false,
    @Y2.c_2("status")
    var status: String = "",
    @Y2.c_2("msg")
    var message: String = "",
    @Y2.c_2("AUTH-KEY")
    var authKey: String = "",
    @Y2.c_2("Badge")
    var badge: Int = 0,
    @Y2.c_2("data")
    var loginData: LoginData?
)
