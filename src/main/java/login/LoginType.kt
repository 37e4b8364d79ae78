/*
 * Maps each login method to its provider object, a stored integer code, an external type string
 * and an analytics event type, and offers a reverse lookup from the stored code.
 */
package login

import login.phone.AppleLoginProvider
import login.phone.FacebookLoginProvider
import login.phone.KakaoLoginProvider
import login.phone.LoginProvider
import login.phone.NaverLoginProvider
import analytics.AnalyticsTracker

enum class LoginType {
    이메일,
    카카오,
    네이버,
    애플,
    페이스북;

    /**
     * Builds a new provider instance on every call; 이메일 has no provider and yields null.
     */
    fun createSNSHelper(): LoginProvider? {
        return when (this) {
            이메일 -> null
            카카오 -> KakaoLoginProvider()
            네이버 -> NaverLoginProvider()
            애플 -> AppleLoginProvider()
            페이스북 -> FacebookLoginProvider()
        }
    }

    /**
     * Codes do not follow declaration order, since 페이스북 is 2 and 네이버 is 3, so ordinal cannot stand
     * in for this value.
     */
    val settingManagerValue: Int
        get() {
            return when (this) {
                이메일 -> 0
                카카오 -> 1
                네이버 -> 3
                애플 -> 4
                페이스북 -> 2
            }
        }

    /**
     * Only 이메일 maps to a lowercase string.
     */
    val typeName: String
        get() {
            return when (this) {
                이메일 -> "email"
                카카오 -> "KAKAOTALK"
                네이버 -> "NAVER"
                애플 -> "APPLE"
                페이스북 -> "FACEBOOK"
            }
        }

    fun toEventLoginType(): AnalyticsTracker.EventLoginType {
        return when (this) {
            이메일 -> AnalyticsTracker.EventLoginType.EMAIL
            카카오 -> AnalyticsTracker.EventLoginType.KAKAO
            네이버 -> AnalyticsTracker.EventLoginType.NAVER
            애플 -> AnalyticsTracker.EventLoginType.APPLE
            페이스북 -> AnalyticsTracker.EventLoginType.FACEBOOK
        }
    }

    companion object {
        /**
         * Reverses settingManagerValue; any code outside 1 to 4, such as 0 or 7, falls back to
         * 이메일.
         */
        fun bySettingManagerValue(value: Int): LoginType {
            return when (value) {
                1 -> 카카오
                2 -> 페이스북
                3 -> 네이버
                4 -> 애플
                else -> 이메일
            }
        }
    }
}
