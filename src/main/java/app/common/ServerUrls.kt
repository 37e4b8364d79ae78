package app.common

import android.net.Uri
import app.di.AppDependencies

/**
 * 영역별 base URL 및 URI 관련 유틸.
 * 현재는 항상 Release URL 반환.
 */
object ServerUrls {

    /**
     * The leading dot lets the cookie cover the domain's subdomains.
     */
    const val TROST_COOKIE_DOMAIN = ".counsel.example"

    /**
     * Path segments are appended in list order and encoded. A null list or map adds nothing.
     */
    fun buildUri(baseUrl: String, paths: List<String>?, queryParams: Map<String, String>?): Uri {
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
        paths?.forEach { uriBuilder.appendPath(it) }
        queryParams?.forEach { (key, value) -> uriBuilder.appendQueryParameter(key, value) }
        return uriBuilder.build()
    }

    fun isCommunityUri(url: String): Boolean {
        val uri = Uri.parse(url)
        val base = Uri.parse(TROST_COMMUNITY_BASE_URL)
        // Any path starting with "/community" matches, including longer names such as
        // "/communityboard".
        return (uri.scheme == base.scheme && uri.host == base.host
            && uri.path?.startsWith("/community") == true)
    }

    /**
     * Only the host is compared. Scheme, port and path are ignored.
     */
    fun isTrostDomain(url: String): Boolean = Uri.parse(url).host == Uri.parse(TROST_BASE_URL).host

    /**
     * Hosts of the app's own pages that its links name, besides the settings store's.
     */
    private val APP_WEB_HOSTS = listOf("selfcare.example", "shop.example", "portal.example", "pages.example", "advice.example")

    /**
     * True for an https page of the app's own hosts: the settings store's server, selfcare and
     * payment hosts, the cookie domain and its subdomains, or a host that the app's links name.
     */
    fun isAppWebUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host?.lowercase() ?: return false
        val setting = AppDependencies.setting
        val settingHosts = listOf(setting.serverUrl, setting.selfcareUrl, setting.paymentUrl).map { Uri.parse(it.orEmpty()).host }
        return uri.scheme.equals("https", ignoreCase = true) &&
            (host in APP_WEB_HOSTS || host in settingHosts || ".$host".endsWith(TROST_COOKIE_DOMAIN))
    }

    // --- 영역별 base URL ---

    val SERVER_URL_MIND_KEY: String  get() = select("https://mindkey-api.rewards.example/", "https://mindkey-api-qa.rewards.example/", "https://mindkey-api-test.rewards.example/")
    val TROST_COMMUNITY_BASE_URL: String  get() = select("https://counsel.example/community", "https://counsel.example/community", "https://dev.counsel.example/community")
    val TROST_BASE_URL: String      get() = select("https://home.counsel.example", "https://home.counsel.example", "https://home-test.counsel.example")
    val SERVER_URL_TROST_PROXY: String     get() = select("https://proxy-api.counsel.example/", "https://proxy-api.counsel.example/", "https://test-proxy-api.counsel.example/")

    // --- 영역별 주요 경로 (base + path) ---

    val TORST_URL: String get() = "$TROST_BASE_URL/mindkey"
    /**
     * Same value as TORST_URL, i.e. the base URL plus "/mindkey".
     */
    val TROST_HOME_URL: String get() = TORST_URL
    val TROST_MY_URL: String get() = "$TROST_BASE_URL/mypage"
    val TROST_SEARCH_URL: String get() = "$TROST_BASE_URL/search"

    // --- private ---

    private fun select(release: String, qa: String, test: String): String {
        // 환경과 관계없이 release URL 을 사용한다
        return release
    }
}
