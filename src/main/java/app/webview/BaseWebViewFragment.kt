/*
 * Hosts a web page and links it to native app features: share screens, cookies, back navigation
 * and share-state updates. A broadcast receiver lives from onViewCreated to onDestroyView and
 * passes each share-state update into the page through a JavaScript bridge. onAttach must run
 * first, because it sets both navigators and later calls depend on them. Cookie writes run in
 * coroutines; community links and token reissue go to an action dispatcher backed by a view model
 * shared with the activity.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.common.AppVersion
import app.common.Logger
import app.common.ServerUrls
import app.extension.toDebugToast
import app.extension.toToast
import app.screen.SkipNavigationRoute
import app.screen.QuateRexRoute
import com.peldator.trost2.feature.main.word.share.ShareActivityNavigator
import com.peldator.trost2.shared.feature.base.extended.SchemeNavigatorProvider
import dagger.hilt.android.EntryPointAccessors
import app.webview2.TrostCookieProvider
import app.lorsanex.ShareType
import app.lorsanex.SyncQuateRexState
import app.lorsanex.SyncQuateRexStateReceiver
import app.lorsanex.QuateRexInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject
import webview.WebViewNavigator

open abstract class BaseWebViewFragment<B : ViewDataBinding> : BaseWebFragment<B>(),
    WebViewNavigator, CoroutineScope {

    lateinit var mindkeyQuateRexNavigator: QuateRexRoute
    lateinit var schemeNavigator: SkipNavigationRoute

    // Shared with the hosting activity
    private val viewModel: CommunityTokenViewModel by activityViewModels()

    /**
     * Lazy, so the activity-scoped view model is first read when an action is posted;
     * activityViewModels throws if read before the fragment is attached.
     */
    private val actionDispatcher by lazy { createActionDispatcher() }
    private var supervisorJob = SupervisorJob()
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.error(throwable.toString())
    }

    /**
     * Read by both enableBackPressed and webViewCanGoBack; handleWebViewBack sets it back to true.
     */
    protected var backPressEnabled = true

    private var receiver: SyncQuateRexStateReceiver? = null

    /**
     * Catches the IllegalArgumentException thrown when the receiver was never registered, for
     * example when context was null at registration. The finally block clears the field, so repeat
     * calls do nothing.
     */
    private fun unregisterReceiver() {
        receiver?.let {
            try {
                context?.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                Logger.error(e.toString())
            } finally {
                receiver = null
            }
        }
    }

    private fun registerReceiver() {
        // Drops any earlier receiver first, so calling this twice does not leave two receivers
        // registered.
        unregisterReceiver()
        receiver = SyncQuateRexStateReceiver(::syncQuateRexState)
        context?.let { safeContext ->
            IntentFilter().apply {
                addAction("com.peldator.trost2.ACTION_SYNC_WORD_SHARE_STATE")
            }.also { filter ->
                ContextCompat.registerReceiver(
                    safeContext,
                    receiver,
                    filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others, and launched
     * work runs on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = supervisorJob + Dispatchers.Main

    /**
     * Does nothing when quateRexInfo is null; otherwise the navigator receives a lambda that adds
     * both extras to its intent.
     */
    fun navigateQuateRex(quateRexType: ShareType, quateRexInfo: QuateRexInfo?) {
        quateRexInfo?.let {
            mindkeyQuateRexNavigator.navigateFrom(
                { putQuateRexExtras(quateRexType, quateRexInfo, this) }
            )
        }
    }

    private fun putQuateRexExtras(quateRexType: ShareType, quateRexInfo: QuateRexInfo, intent: Intent): Intent {
        return intent.apply {
            putExtra("quateRexType", quateRexType)
            putExtra("quateRexInfo", quateRexInfo)
        }
    }

    // Pushes the share state to the page, except on community pages
    internal fun syncQuateRexState(syncQuateRexState: SyncQuateRexState) {
        // webView is reached through the binding, so an update that arrives before the binding
        // exists is dropped.
        if (!bindingInitialized) return
        val url = webView.url
        if (!url.isNullOrBlank() && !ServerUrls.isCommunityUri(url)) {
            // For type X, id 5 and count 3 this builds {type:'X', id: 5, count: 3}. Only type is
            // quoted, so this is a JavaScript object literal, not strict JSON.
            val param =
                "{type:\'${syncQuateRexState.type}\', id: ${syncQuateRexState.id}, count: ${syncQuateRexState.shareCount}}"

            // The script calls webViewJsBridge on window.__TROST_APP__ with the event name
            // syncQuateRexState and the literal built above.
            invokeJavaScript(
                "javascript:window.__TROST_APP__.",
                "webViewJsBridge(\"syncQuateRexState\", $param);"
            )
        }
    }

    override fun enableBackPressed(): Boolean {
        return backPressEnabled
    }

    private fun createActionDispatcher() = WebViewActionDispatcher(viewModel)

    /**
     * The WebView handles back only when it has history and back handling is enabled.
     */
    override fun webViewCanGoBack() = webView.canGoBack() && backPressEnabled

    override fun handleWebViewBack() {
        // Turns back handling on again, then tells the page that a native back event happened.
        backPressEnabled = true
        invokeJavaScript("navigationNativeControllerBackEvent();")
    }

    override fun webViewGoBack() {
        webView.goBack()
    }

    protected var clearHistory = false
        private set

    /**
     * History is cleared at once; subclasses can read the flag but only this method sets it.
     */
    fun clearWebHistory(isClearHistory: Boolean) {
        webView.clearHistory()
        this.clearHistory = isClearHistory
    }

    protected var reloadRequired = false

    fun initCommunityCookie() {
        // Device and app details are written to JSON and used as the value of one community
        // cookie.
        val nudge = JSONObject().apply {
            put("deviceOs", "android")
            put("osVersion", Build.VERSION.RELEASE)
            put("appVersion", AppVersion.versionName)
            put("serviceName", "trost")
            put("appName", "trost")
        }.toString()

        // Runs in lifecycleScope, so the cookie write is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            setCookiesAndWait(
                ServerUrls.TROST_COMMUNITY_BASE_URL,
                mutableListOf(
                    "nudge_community_webview=$nudge",
                    "is_webview=1",
                    "preferred_color_mode=light"
                )
            )
        }
    }

    override fun isCreateWindow(): Boolean {
        return webChromeClient.isCreateWindow()
    }

    override fun onCloseWindow() {
        // Closes the popup WebView that the chrome client opened.
        webChromeClient.onCloseWindow(webChromeClient.getPopupWebView())
    }

    fun finishActivity() {
        activity?.finish()
    }

    protected fun openCommunity() {
        actionDispatcher.postAction(
            BuildCommunityUriIntent.BuildCommunityUri(
                ServerUrls.TROST_COMMUNITY_BASE_URL
            )
        )
    }

    protected fun handleWebPageState(
        isPageFinished: Boolean,
        onPageStarted: (() -> Unit)? = null,
        onPageFinished: (() -> Unit)? = null
    ) {
        // Calls just one callback, chosen by the flag; a null callback means nothing runs.
        if (isPageFinished) {
            onPageFinished?.invoke()
        } else {
            onPageStarted?.invoke()
        }
    }

    // Nothing injects this fragment: it takes its navigators from its activity, as ExtendedWebView does.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both navigators come from the activity. requireActivity is safe to call here because
        // super.onAttach has already attached the fragment.
        schemeNavigator = EntryPointAccessors.fromActivity(requireActivity(), SchemeNavigatorProvider::class.java).schemeNavigator()
        mindkeyQuateRexNavigator = ShareActivityNavigator(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister call in onDestroyView, so the receiver lives only as long as
        // the view.
        registerReceiver()
    }

    override fun onDestroyView() {
        unregisterReceiver()
        super.onDestroyView()
    }

    suspend fun syncCookies() {
        // Suspends until setCookiesAndWait returns, so a caller can load pages after the cookies
        // are set.
        setCookiesAndWait(".trost.co.kr", TrostCookieProvider.getTrostCookieData().toMutableList())
    }

    fun showToast(message: String) {
        message.toToast(context)
    }

    fun reissueCommunityToken() {
        "웹뷰에서 커뮤니티 토큰 재발급 요청".toDebugToast(context)
        // A null or blank URL skips the request; otherwise the current page URL goes to the
        // dispatcher to build the community URI.
        webView.url?.takeIf { it.isNotBlank() }?.let {
            actionDispatcher.postAction(BuildCommunityUriIntent.BuildCommunityUri(it))
        }
    }

}
