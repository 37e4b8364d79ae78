package auth

import auth.Token as AuthToken

/**
 * Every field is mutable, and only userId and userEmail have defaults, so all others must be
 * passed. Some property names differ from their annotation strings, such as agree for
 * isAllowServiceTerms.
 */
data class LoginData(
    @Y2.c_2("signToken")
    var signToken: String,
    @Y2.c_2("levelBadge")
    var levelBadge: String,
    @Y2.c_2("userStatus")
    var userStatus: String,
    @Y2.c_2("userName")
    var userName: String,
    @Y2.c_2("userID")
    var userId: String = "",
    @Y2.c_2("userEmail")
    var userEmail: String = "",
    @Y2.c_2("accessToken")
    var accessToken: AuthToken,
    @Y2.c_2("refreshToken")
    var refreshToken: AuthToken,
    @Y2.c_2("isAllowServiceTerms")
    var agree: Int,
    @Y2.c_2("isAllowMessagePush")
    var messagePush: Int,
    @Y2.c_2("isAllowMarketingPush")
    var marketingPush: Int,
    @Y2.c_2("isAllowEmailMarketing")
    var emailMarketingPush: Int,
    @Y2.c_2("isAllowRoutinePush")
    var isAllowRoutinePush: Int,
    @Y2.c_2("userType")
    var userType: String
)
