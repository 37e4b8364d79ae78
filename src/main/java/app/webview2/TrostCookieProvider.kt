package app.webview2

import app.common.AppVersion
import app.di.AppDependencies

/**
 * Trost 전용 쿠키 데이터를 생성하는 단일 진입점.
 * - 버전/토큰은 공용 경로(AppVersion, AppDependencies.setting)에서만 읽는다.
 * - 외부에 List<String> 형태로 제공한다.
 */
object TrostCookieProvider {

    private fun buildCookie(key: String, value: String): String {
        // max-age 2592000 is 30 days. HttpOnly keeps page scripts from reading these cookies.
        return "$key=$value; Domain=.webapp.example; Path=/; max-age=2592000; HttpOnly; SameSite=Lax"
    }

    private fun getAppVersion(): String = AppVersion.versionName
    private fun getAccessToken(): String = AppDependencies.setting.accessToken

    /**
     * 필요한 쿠키 라인들을 생성해 반환한다.
     * - 토큰은 AppDependencies.setting.accessToken
     * - 버전은 AppVersion.versionName
     */
    fun getTrostCookieData(): List<String> {
        // The value is inserted as it is, so an empty token still produces "trost_access_token=".
        val token = getAccessToken()
        val version = getAppVersion()
        return listOf(
            buildCookie("trost_access_token", token),
            buildCookie("app_type", "trost"),
            buildCookie("app_version", version),
            buildCookie("store_provider", "GooglePlay"),
        )
    }
}
