/*
 * Builds AppsFlyer invite links whose deep link uses the hctrost scheme, and turns such incoming
 * links into screen navigation. Link generation finishes asynchronously through
 * LinkResponseListener. Incoming links pass through scheme and applink checks, then a type switch,
 * then url validation, before a UrlIntentRoute is fetched through the Hilt entry point. A link
 * that fails any check is dropped without feedback.
 */
package app.onelink

import app.common.Logger
import app.common.ServerUrls
import app.extension.ActivityUtils
import app.screen.UrlIntentRoute

import android.content.Context
import android.net.Uri

import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper

import dagger.hilt.android.EntryPointAccessors

/**
 * OneLink 유틸리티 모듈.
 *
 * AppsFlyer OneLink 생성 및 딥링크 라우팅을 담당합니다.
 */
object OneLinkUtils {

    const val APPSFLYER_ONELINK_TEMPLATE_ID = "YOUR_ONELINK_TEMPLATE_ID"

    /** OneLink URL Extra 키 */
    const val EXTRA_ONELINK_URL = "EXTRA_ONELINK_URL"

    /** OneLink 여부 Extra 키 */
    const val EXTRA_IS_ONELINK = "EXTRA_IS_ONELINK"

    // 딥링크 값
    const val DEEP_LINK_VALUE_CASHWALK_BANNER = "cashwalk_banner"

    fun generateOneLink(
        context: Context,
        params: Map<String, String>,
        onResult: (String?) -> Unit
    ) {
        val linkGenerator = ShareInviteHelper.generateInviteUrl(context)

        params.forEach { (key, value) ->
            linkGenerator.addParameter(key, value)
        }

        linkGenerator.addParameter("af_dp", "hctrost://onelink")

        linkGenerator.generateLink(context, LinkResponseListener(onResult))
    }

    /**
     * Success always yields a non-null string because a null link becomes "", so onResult
     * receiving null means only that link generation failed.
     */
    private class LinkResponseListener(
        private val onResult: (String?) -> Unit
    ) : LinkGenerator.ResponseListener {

        override fun onResponse(oneLink: String?) {
            Logger.debug("앱스플라이어", "onResponse: $oneLink")
            onResult(oneLink.orEmpty())
        }

        override fun onResponseError(error: String?) {
            Logger.error("앱스플라이어", "onResponseError: $error")
            onResult(null)
        }

    }

    fun startActivityWithOneLink(context: Context, oneLink: String) {
        Logger.debug("OneLinkUtils", "startActivityWithOneLink: $oneLink")

        if (oneLink.startsWith("hctrost://")){
            val uri = Uri.parse(oneLink)
            // A link without an applink parameter gives null and matches no branch; only the value
            // "trost" is routed.
            val applink = uri.takeIf { oneLinkUri ->
                oneLinkUri.queryParameterNames.contains("applink")
            }?.getQueryParameter("applink")

            when (applink) {
                "trost" -> routeLink(context, uri)
            }
        }
    }

    private fun routeLink(context: Context, uri: Uri) {
        val type = uri.getQueryParameter("type") ?: ""
        when (type) {
            "webview" -> {
                openWebLink(context, uri)
            }
            else -> {

            }
        }
    }

    private fun openWebLink(context: Context, uri: Uri) {
        val url = uri.getQueryParameter("url")
        // String?.toBoolean is true only for "true" in any letter case, so a missing value, "1" or
        // "yes" all give false.
        val fullscreenMode = uri.getQueryParameter("fullscreenMode").toBoolean()
        val method = uri.getQueryParameter("method")

        // Missing or blank urls and urls rejected by ServerUrls.isAppWebUrl are ignored; method
        // may stay null and is passed through as is.
        if (!url.isNullOrBlank() && ServerUrls.isAppWebUrl(url)) {
            // Returns silently when the context cannot be resolved to an activity.
            val navigator = findNavigator(context) ?: return
            navigator.navigateFrom { buildWebIntent(navigator, url, method, fullscreenMode) }
        }
    }

    private fun buildWebIntent(
        navigator: UrlIntentRoute,
        url: String,
        method: String?,
        fullscreenMode: Boolean,
    ) = navigator.getIntent(
        url = url,
        method = method,
        isFullScreenMode = fullscreenMode,
    )

    private fun findNavigator(context: Context): UrlIntentRoute? {
        return ActivityUtils.getActivityContext(context)?.let { activity ->
            EntryPointAccessors.fromActivity(
                activity,
                NavigatorProvider::class.java
            ).trostClientDetailNavigator()
        }
    }
}
