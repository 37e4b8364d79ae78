/*
 * Hosts a base activity that loads URLs into a web view. Community URLs first ask the view model
 * for a community token, then set cookies and load the tokenized URI. Other URLs load directly.
 * Token results come back as effects that are collected while the activity is started. A broadcast
 * receiver lives from onCreate to onDestroy and pushes share-state updates into the page through a
 * JavaScript bridge. Subclasses drive the back-press, pending-URL, page-finished and clear-history
 * flags through protected accessors.
 */
package app.webview

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.base.WebViewActivity
import app.common.AppVersion
import app.common.Logger
import app.common.ServerUrls
import app.extension.repeatOnStarted
import app.extension.toDebugToast
import app.extension.toToast
import app.lorsanex.SyncQuateRexStateReceiver
import app.res2.StringRes2
import app.screen.SkipNavigationRoute
import app.screen.QuateRexRoute
import app.webview2.HttpMethod
import app.webview2.TrostCookieProvider
import app.lorsanex.ShareType
import app.lorsanex.SyncQuateRexState
import app.lorsanex.QuateRexInfo
import kotlinx.coroutines.launch
import org.json.JSONObject

abstract class TrostWebViewActivity<DB : ViewDataBinding> : WebViewActivity<DB>() {
    /**
     * Must be assigned before navigateToQuateRex runs with non-null info, or the lateinit access
     * throws.
     */
    lateinit var mindkeyQuateRexNavigator: QuateRexRoute

    lateinit var schemeNavigator: SkipNavigationRoute

    /**
     * Set by clearWebHistory and read back only through getClearHistory.
     */
    private var clearHistory = false
    private var pageFinished = false
    /**
     * Defaults to true. While false, onBackPressed swallows the back press entirely.
     */
    private var backPressEnabled = true
    private var pendingUrl: String? = null
    /**
     * Stays null until initSyncReceiver runs in onCreate, so registration and unregistration both
     * skip a null receiver.
     */
    private var syncReceiver: SyncQuateRexStateReceiver? = null

    private val viewModel: CommunityTokenViewModel by viewModels()
    /**
     * Wraps the same view model instance, so actions posted here produce the effects that
     * initObserve collects.
     */
    private val actionViewModel by lazy { WebViewActionDispatcher(viewModel) }

    private fun initObserve() {
        with(viewModel) {
            repeatOnStarted {
                // Every effect emitted on the channel goes to handleWebEffect.
                effectChannel.collect(::handleWebEffect)
            }
        }
    }

    private fun handleWebEffect(effect: CommunityTokenEffect) {
        when (effect) {
            is CommunityTokenEffect.GetCommunityTokenSucceed -> {
                // A coroutine is needed because initCommunityCookie suspends. Cookies are set
                // before the load, so the first request already carries them.
                lifecycleScope.launch {
                    initCommunityCookie()
                    loadUrlByMethod(effect.uriWithCommunityToken)
                }
            }

            is CommunityTokenEffect.GetCommunityTokenFailed ->
                showToast(getString(StringRes2.common_error_try_later))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is created before it is registered, because registerSyncReceiver does
        // nothing while syncReceiver is null.
        initObserve()
        initSyncReceiver()
        registerSyncReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterSyncReceiver()
    }

    private fun initSyncReceiver() {
        syncReceiver = SyncQuateRexStateReceiver { syncQuateRexState(it) }
    }

    private fun registerSyncReceiver() {
        syncReceiver?.let { receiver ->
            val filter = IntentFilter().apply {
                addAction("com.peldator.trost2.ACTION_SYNC_WORD_SHARE_STATE")
            }
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching this receiver.
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    private fun unregisterSyncReceiver() {
        // unregisterReceiver throws if the receiver was never registered. That exception is caught
        // and printed so onDestroy completes.
        try {
            syncReceiver?.let { unregisterReceiver(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun syncQuateRexState(state: SyncQuateRexState) {
        // Broadcasts that arrive before the binding exists are dropped, because webView cannot be
        // touched yet.
        if (!bindingInitialized) return

        val currentUrl = webView.url ?: return
        // Only non-blank, non-community pages receive the share-state sync.
        if (currentUrl.isBlank() || ServerUrls.isCommunityUri(currentUrl)) return

        // With state.type rendering as WORD, id 12 and shareCount 3, data becomes {type:'WORD',
        // id: 12, count: 3}. That is a JavaScript object literal, not strict JSON.
        val data =
            "{type:'${state.type}', id: ${state.id}, count: ${state.shareCount}}"
        val js = "webViewJsBridge(\"syncQuateRexState\", $data);"
        // Passes the bridge namespace prefix and the bridge call separately to invokeJavaScript.
        invokeJavaScript("javascript:window.__TROST_APP__.", js)
    }

    private suspend fun initCommunityCookie() {
        // The serialized object becomes the value of the nudge_community_webview cookie, for
        // example {"deviceOs":"android","osVersion":"14",...}.
        val jsonString = JSONObject().apply {
            put("deviceOs", "android")
            put("osVersion", Build.VERSION.RELEASE)
            put("appVersion", AppVersion.versionName)
            put("serviceName", "trost")
            put("appName", "trost")
        }.toString()
        val cookieCommand = listOf(
            "nudge_community_webview=$jsonString",
            "is_webview=1",
            "preferred_color_mode=light"
        )
        // join makes this function return only after setCookiesAndWait finishes, so the caller's
        // loadUrlByMethod sees the cookies in place.
        lifecycleScope.launch {
            setCookiesAndWait(
                ServerUrls.TROST_COMMUNITY_BASE_URL,
                cookieCommand
            )
        }.join()
    }

    fun handleUrl(url: String?) {
        // Null or empty URLs are ignored without logging.
        if (url.isNullOrEmpty()) return
        if (ServerUrls.isCommunityUri(url)) {
            Logger.debug("Execute handleCommunityUrl")
            requestCommunityToken(url)
        } else {
            Logger.debug("Execute handleNonCommunityUrl")
            loadUrlByMethod(url)
        }
    }

    private fun requestCommunityToken(url: String) {
        actionViewModel.postAction(BuildCommunityUriIntent.BuildCommunityUri(url))
    }

    /**
     * Always returns GET, so loadUrlByMethod ends in loadUrl.
     */
    private fun getHttpMethod() = HttpMethod.GET

    protected fun loadUrlByMethod(url: String?) {
        when (getHttpMethod()) {
            HttpMethod.GET -> loadUrl(url)
            HttpMethod.POST -> postUrl(url)
        }
    }

    protected fun handlePageState(
        isPageFinished: Boolean,
        onPageStarted: (() -> Unit)? = null,
        onPageFinished: (() -> Unit)? = null,
    ) {
        // Exactly one callback runs per call, and a null callback is simply skipped.
        if (isPageFinished) {
            onPageFinished?.invoke()
        } else {
            onPageStarted?.invoke()
        }
    }

    suspend fun syncTrostCookies() {
        // Suspends until the cookies from TrostCookieProvider are applied to that domain.
        setCookiesAndWait(".service.example", TrostCookieProvider.getTrostCookieData())
    }

    fun reissueCommunityToken() {
        "모네플에서 커뮤니티 토큰 재발급 요청".toDebugToast(this)
        // Re-runs the token flow on the current page. On success, handleWebEffect reloads it with
        // the new token. With no current URL, nothing happens.
        webView.url?.let { requestCommunityToken(it) }
    }

    protected fun setBackPressEnabled(enabled: Boolean) {
        this.backPressEnabled = enabled
    }

    protected fun setPendingUrl(pendingUrl: String?) {
        this.pendingUrl = pendingUrl
    }

    fun clearWebHistory(isClearHistory: Boolean) {
        // History is cleared right away, and the flag is stored for later reads through
        // getClearHistory.
        webView.clearHistory()
        this.clearHistory = isClearHistory
    }

    protected fun setPageFinished(pageFinished: Boolean) {
        this.pageFinished = pageFinished
    }

    protected fun getClearHistory(): Boolean = clearHistory

    protected fun getPageFinished(): Boolean = pageFinished

    protected fun getPendingUrl(): String? = pendingUrl

    override fun onBackPressed() {
        if (backPressEnabled) {
            // The page is told about the back event only after the default back handling has run.
            super.onBackPressed()
            invokeJavaScript(js = "navigationNativeControllerBackEvent();")
        }
    }


    fun closeActivity() {
        finish()
    }

    fun showToast(message: String) {
        message.toToast(this)
    }

    fun navigateToQuateRex(
        quateRexType: ShareType,
        quateRexInfo: QuateRexInfo?,
    ) {
        // Null info means no navigation at all, whatever the share type.
        quateRexInfo?.let {
            mindkeyQuateRexNavigator.navigateFrom {
                putExtra("quateRexType", quateRexType)
                putExtra("quateRexInfo", quateRexInfo)
            }
        }
    }
}
