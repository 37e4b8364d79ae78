/*
 * Extends WebView to set up JavaScript bridges and settings, send every navigation through scheme
 * handlers and phrase-matched callbacks, and filter or rewrite URLs before loading. The init block
 * runs configureSettings and then initWebClients. Callers then register actions (loading, block,
 * check, page started, page finished, console), and the clients run them on each matching event.
 * Non-web schemes become Android intents or in-app navigation, while web URLs go through token
 * handling and the action lists. The overridden loadUrl applies the same filtering, token and
 * app-flag rules to every load, including the reloads and javascript: calls this class makes
 * itself.
 */
package com.peldator.trost2.shared.feature.base.extended

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.core.net.toUri

import app.di.AppDependencies
import app.helper.DialogHelper
import app.common.Logger
import app.helper.UrlPackager
import dagger.hilt.android.EntryPointAccessors
import app.extension.ActivityUtils
import app.common.Logger as ErrorLog
import app.session.UserDataStore
import app.tab.MainTab
import app.webview.WebViewJsBridge

import java.net.URISyntaxException

class ExtendedWebView(context: Context, attr: AttributeSet) : WebView(context, attr) {

    /**
     * Pairs a substring with a callback. An empty phrase matches every target, so the phrase-less
     * add methods register callbacks that run on every event of their kind.
     */
    inner class PhraseCallback(val phrase: String, val callback: (String) -> Unit) {

        fun isReady(target: String): Boolean = target.contains(phrase) || phrase.isEmpty()

    }

    /**
     * Like PhraseCallback, but its callback returns a Boolean that can decide whether
     * shouldOverrideUrlLoading blocks the navigation.
     */
    inner class PhraseCheck(val phrase: String, val callback: (String) -> Boolean) {

        fun isReady(target: String): Boolean = target.contains(phrase) || phrase.isEmpty()

    }

    interface ProgressListener {
        fun onProgress(webview: WebView?, newProgress: Int)
    }

    interface SkeletonListener {
        fun hide()
    }

    /**
     * Handles only PNG data URLs: the base64 payload is decoded and saved to the device image
     * store under a fixed title. Any other download URL is ignored.
     */
    private class DownloadHandler(context: Context) : WebViewClient(), DownloadListener {

        val mContext: Context = context

        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimeType: String,
            contentLength: Long
        ) {
            if (!url.startsWith("data:image/png;base64,")) return
            val b64 = url.replace("data:image/png;base64,", "")
            val decoded = Base64.decode(b64, Base64.DEFAULT)
            // If the bytes are not a decodable image, decodeByteArray returns null and nothing is
            // saved.
            val bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size) ?: return
            MediaStore.Images.Media.insertImage(
                mContext.contentResolver,
                bitmap,
                "트로스트_멘탈재개발_확인증.png",
                "트로스트_멘탈재개발_확인증.png"
            )
        }
    }

    private var progressListener: ProgressListener? = null

    private lateinit var webViewClient: WebViewClient
    private var clientsInitialized = false

    private var skeletonListener: SkeletonListener? = null

    /**
     * This is lazy, so the entry point is resolved on the first deep link rather than during
     * construction. It stays null when the context does not resolve to an activity, and the deep
     * link is then silently consumed.
     */
    private val schemeNavigator by lazy {
        ActivityUtils.getActivityContext(context)?.let { activity ->
            EntryPointAccessors.fromActivity(activity, SchemeNavigatorProvider::class.java).schemeNavigator()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "MissingPermission")
    private fun configureSettings() {
        // The bridge's callbacks go through post because JavascriptInterface methods are called on
        // a WebView background thread, and WebView methods must run on the UI thread.
        webInterface = WebViewBridge(
            context = ActivityUtils.getBaseContext(context),
            onClearCache = this::postClearCache,
            sendJavascript = { script -> postEvaluate(script) }
        )
        // The second argument is the global object name that page scripts use to reach each
        // bridge.
        addJavascriptInterface(webInterface, "TROST_BRIDGE")
        addJavascriptInterface(
            WebViewJsBridge(
                onRefreshAccessToken = this::postReload
            ),
            "__TROST_APP__"
        )
        isFocusable = true
        isHorizontalScrollBarEnabled = false
        setHorizontalScrollbarOverlay(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)

        settings.apply {
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            // Cached responses are used even when stale, and the network is used only on a cache
            // miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // Fixes text scaling at 100%, so the system font-size setting does not change the page
            // layout.
            textZoom = 100
        }
    }

    private fun postEvaluate(script: String) {
        post { evaluateJs(script) }
    }

    private fun evaluateJs(script: String) {
        // 평가 후 콜백이 필요 없으면 빈 람다로 처리
        evaluateJavascript(script) { _ ->
            // no-op
        }
    }

    /**
     * Reloads through the overridden loadUrl, so token and app-flag handling run again for the
     * current URL. If no page has loaded yet, getUrl is null and nothing happens.
     */
    private fun postReload() {
        post {
            val currentUrl = getUrl()
            if (currentUrl != null) loadUrl(currentUrl)
        }
    }

    private fun postClearCache() {
        post { clearCache(true) }
    }

    /**
     * Kotlin runs initializers in textual order, so this block runs before the action lists and
     * token fields below are assigned. The client lambdas read those fields only when events fire,
     * by which time construction has finished.
     */
    init {
        configureSettings()
        initWebClients()
    }

    /**
     * Each list keeps registration order, and every matching entry runs in that order.
     */
    private val loadingActions = arrayListOf<PhraseCallback>()
    private val blockActions = arrayListOf<PhraseCallback>()
    private val checkActions = arrayListOf<PhraseCheck>()
    private val pageStartedActions = arrayListOf<PhraseCallback>()
    private val pageFinishedActions = arrayListOf<PhraseCallback>()
    private val consoleActions = arrayListOf<PhraseCallback>()

    private var tokenSetting: UserDataStore? = null
    /**
     * Token handling is active only after tokenize has set both this flag and tokenSetting (see
     * needsToken).
     */
    private var needToken = false

    private lateinit var webInterface: WebViewBridge

    private fun initWebClients() {
        clientsInitialized = true

        webViewClient = object : WebViewClient() {

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                return handleUrl(request?.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(url)
            }

            // Returning true cancels the WebView's own load. hctrost and intent URLs are always
            // consumed. Any other non-web scheme goes to handleCustomScheme. For web and
            // javascript: URLs, a token=error response is reloaded first, then loading actions
            // run, then block and check actions decide the result.
            private fun handleUrl(url: String): Boolean {
                return when {
                    url.startsWith("hctrost://") -> handleTrostDeeplink(url)
                    url.startsWith("intent://") -> handleIntentScheme(url)
                    !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("javascript:") -> { handleCustomScheme(url) }
                    else -> {
                        if (needsToken()) {
                            if (handleTokenError(url)) return true
                        }
                        executeLoadingActions(url)
                        val blocked = executeBlockActions(url)
                        val checked = executeCheckActions(url)
                        // Check results take precedence when any check matched. Example: a block
                        // action that matched gives true, but a matching check that returns false
                        // makes the result false, so the page loads anyway.
                        checked ?: blocked
                    }
                }
            }

            private fun handleTrostDeeplink(url: String): Boolean {
                val activity = ActivityUtils.getActivityContext(context)
                if (activity != null) {
                    val navigator = schemeNavigator
                    if (navigator != null) {
                        navigator.navigateFrom(
                            { setData(url.toUri()) },
                            false
                        )
                    }
                }
                // Always reports the URL as handled, even when there is no activity or navigator,
                // so the WebView never tries to load the custom scheme itself.
                return true
            }

            private fun handleIntentScheme(url: String): Boolean {
                var old: Intent? = null
                try {
                    // The intent's data string is opened with ACTION_VIEW. Extras, component and
                    // package in the intent URI are not used for this first attempt.
                    old = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    val uri = Uri.parse(old.dataString)
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    // For URLs containing this marker, the hosting activity is finished after the
                    // view intent starts.
                    if (url.contains("VIEW_DYNAMIC_LINK")) {
                        val activity = ActivityUtils.getActivityContext(context)
                        activity?.finish()
                    }
                    return true
                } catch (ex: ActivityNotFoundException) {
                    // old is still null when parseUri itself failed, so there is no scheme or
                    // package for the market fallback.
                    if (old == null) return false
                    if (openMarketForScheme(old.scheme)) return true
                    // fallback to package market if available
                    val packageName = old.`package`
                    if (packageName != null) {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                        )
                        return true
                    }
                    return false
                } catch (ex: URISyntaxException) {
                    // A malformed intent URI is not consumed, so the WebView continues with its
                    // own handling.
                    return false
                }
            }

            // Works like handleIntentScheme but without the finish step. A parse failure leaves
            // handled false, so the WebView is allowed to process the URL itself.
            private fun handleCustomScheme(url: String): Boolean {
                var handled = false
                var old: Intent? = null
                try {
                    old = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    val uri = Uri.parse(old.dataString)
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    handled = true
                } catch (ex: URISyntaxException) {
                    // ignore
                } catch (ex: ActivityNotFoundException) {
                    if (old == null) return false
                    if (openMarketForScheme(old.scheme)) return true
                    // fallback to package market if available
                    val packageName = old.`package`
                    if (packageName != null) {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                        )
                        return true
                    }
                }
                return handled
            }

            // Page-finished actions run before the skeleton is hidden, so callbacks see the
            // finished URL while the placeholder is still showing.
            override fun onPageFinished(view: WebView, url: String) {
                executePageFinishedActions(url)
                skeletonListener?.hide()
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (url != null) {
                    // onPageStarted can deliver a null URL, and page-started actions run only for
                    // non-null URLs.
                    executePageStartedActions(url)
                }
            }

            override fun onReceivedError(view: WebView, req: WebResourceRequest?, error: WebResourceError?) {
                // Errors are only logged, and the WebView's default error page handling is left in
                // place.
                ErrorLog.e("${req?.url} -> ${error?.description}")
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }

        setWebViewClient(webViewClient)

        setWebChromeClient(object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val message = consoleMessage.message()
                // Console actions match against the message text, not a URL. This lets
                // useJavascriptConsole results be captured by registered phrases.
                executeConsoleActions(message)
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                Log.d("geolocation permission", "permission >>>$origin")
                val activity = ActivityUtils.getActivityContext(context)
                if (activity == null) {
                    // Without an activity no dialog can be shown, so the request is denied. The
                    // third argument false means the answer is not remembered for the origin.
                    callback?.invoke(origin, false, false)
                    return
                }
                // The dialog's answer is passed back for this origin only and is not retained.
                DialogHelper.showWebAlertDialog(activity) {
                    content = "$origin 에서 현재 위치 정보를 요청합니다."
                    positive = "허용"
                    positiveAction = {
                        callback?.invoke(origin, true, false)
                    }
                    negative = "거부"
                    negativeAction = {
                        callback?.invoke(origin, false, false)
                    }
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressListener?.onProgress(view, newProgress)
            }

        })

        setDownloadListener(DownloadHandler(getContext()))
    }

    private fun executeLoadingActions(url: String) {
        loadingActions
            .filter { it.isReady(url) }
            .forEach { it.callback(url) }
    }

    private fun executeBlockActions(url: String): Boolean {
        // Every matching block action runs, and the result is true when at least one matched,
        // whatever the callbacks do.
        return blockActions
            .filter { it.isReady(url) }
            .onEach { it.callback(url) }
            .any()
    }

    // null when no check matched; otherwise the result of the last matching check
    private fun executeCheckActions(url: String): Boolean? {
        // Example: if two checks match and return true and then false, the result is false.
        var result: Boolean? = null
        checkActions
            .filter { it.isReady(url) }
            .forEach { result = it.callback(url) }
        return result
    }

    private fun executePageStartedActions(url: String) {
        pageStartedActions
            .filter { it.isReady(url) }
            .forEach { it.callback(url) }
    }

    private fun executePageFinishedActions(url: String) {
        pageFinishedActions
            .filter { it.isReady(url) }
            .forEach { it.callback(url) }
    }

    private fun executeConsoleActions(message: String) {
        consoleActions
            .filter { it.isReady(message) }
            .forEach { it.callback(message) }
    }

    private fun appendAppFlag(url: String): String {
        return Uri.parse(url)
            .buildUpon()
            .appendParamIfAbsent("isApp", "1")
            .toString()
    }

    /**
     * Reads content, success, fail and callback from the URL's query. Example:
     * ?type=popup&content=Hi&success=OK&fail=No&callback=onAnswer shows "Hi" with OK/No buttons,
     * and OK runs javascript:onAnswer(true).
     */
    private fun handleDialogUrl(context: Context, webView: ExtendedWebView, url: String) {
        Logger.debug(url)
        val uri = Uri.parse(url)  ?: return
        val callback = uri.getQueryParameter("callback") ?: ""

        DialogHelper.showWebAlertDialog(context) {
            content = uri.getQueryParameter("content") ?: ""
            positive = uri.getQueryParameter("success") ?: ""
            positiveAction = {
                if (callback.isNotBlank()) {
                    webView.useJavascript("$callback(true)")
                    Logger.debug("$callback(true)")
                }
            }
            negative = uri.getQueryParameter("fail") ?: ""
            negativeAction = {
                if (callback.isNotBlank()) {
                    webView.useJavascript("$callback(false)")
                    Logger.debug("$callback(false)")
                }
            }

        }
    }

    private fun Uri.Builder.appendParamIfAbsent(key: String, value: String): Uri.Builder {
        print(this.build())
        // Builds a temporary Uri just to read the existing query keys. The builder itself is
        // returned unchanged when the key is present.
        return if (this.build().getQueryParameterNames().contains(key)) {
            this
        } else {
            this.appendQueryParameter(key, value)
        }
    }

    //return boolean
    private fun handleTokenError(url: String): Boolean {
        // Only hierarchical URIs have query parameters to read; opaque ones such as mailto: are
        // skipped.
        val uri = url.toUri()
        if (uri.isHierarchical()) {
            if ((uri.getQueryParameter("token") ?: "") == "error") {
                // Re-enters the overridden loadUrl, so with tokens enabled the URL goes through
                // the token-check branch. Returning true cancels the original navigation.
                loadUrl(url)
                return true
            }
        }
        return false
    }

    //return boolean
    private fun openMarketForScheme(scheme: String?): Boolean {
        // Sends two specific payment-app schemes to their store pages when no app can handle them.
        // Other schemes return false and fall back to the intent's package.
        if ("ispmobile".equals(scheme, ignoreCase = true)) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kvp.jjy.MispAndroid320"))
            )
            return true
        }
        if ("kftc-bankpay".equals(scheme, ignoreCase = true)) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kftc.bankpay.android"))
            )
            return true
        }
        return false
    }

    private fun isJavascriptUrl(url: String?): Boolean{
        return url?.contains("javascript") ?: false
    }

    private fun needsToken() = needToken && tokenSetting != null

    private fun isHttpUrl(url: String): Boolean {
        // This is a substring test, so https URLs, and any URL containing "http" anywhere, also
        // count.
        return url.contains("http")
    }

    private fun requestTokenAndLoad(url: String) {
        // The packaged URL is handed to loadWithAppFlag. That calls super.loadUrl, so the result
        // does not pass through this class's loadUrl filters or token branch again.
        UrlPackager.packageToken(
            url,
            ::loadWithAppFlag,
        )
    }

    private fun loadWithAppFlag(url: String) {
        super.loadUrl(appendAppFlag(url))
    }

    //phrase가 포함되었을 때 무조건 callback
    fun addActionAfterFinish(
        callback: (String) -> Unit
    ) = addActionAfterFinish("", callback)

    //phrase가 포함되었을 때 무조건 callback
    fun addActionForBlock(
        callback: (String) -> Unit
    ) = addActionForBlock("", callback)

    //phrase가 포함되었을 때 callback 결과가 true면 block
    fun addActionForCheck(phrase: String, callback: (String) -> Boolean) {
        // This check is repeated in every add method, so clients exist before any action list is
        // used.
        if (!clientsInitialized) initWebClients()
        checkActions.add(PhraseCheck(phrase, callback))
    }

    //phrase가 포함되었을 때 무조건 callback
    fun addActionInLoading(
        callback: (String) -> Unit
    ) = addActionInLoading("", callback)

    //console.log가 실행될 때
    fun addActionWhenConsole(
        callback: (String) -> Unit
    ) = addActionWhenConsole("", callback)

    //phrase가 포함되었을 때 무조건 callback
    fun addActionWhenPageStarted(
        callback: (String) -> Unit
    ) = addActionWhenPageStarted("", callback)

    /**
     * Any navigation containing type=popup is blocked and shown as a native dialog built from its
     * query parameters, with the page's callback receiving the answer.
     */
    fun addPopupListener(
        context: Context,
    ) = addActionForBlock(
        "type=popup",
        callback = { url ->
            handleDialogUrl(context, webView = this, url = url)
        }
    )

    override fun loadUrl(url: String) {
        if (url.contains("tel:")) {
            return
        } else if (url.contains("notion")) {
            super.loadUrl(url)
            return
        }

        when {
            url.startsWith("http://") -> return
            url.contains("bit.ly") -> {
                super.loadUrl(url)
                return
            }
            url.contains("forms.gle") -> {
                super.loadUrl(url)
                return
            }
            url.contains("unbouncepages") -> {
                super.loadUrl(url)
                return
            }

            // javascript: URLs are excluded because script text can contain "http". Token loading
            // runs only after checkToken calls back, so the load is deferred.
            needsToken() && isHttpUrl(url) && !url.startsWith("javascript:") -> {
                AppDependencies.tokenUtil.checkToken {
                    requestTokenAndLoad(url)
                }
                return
            }

            // Any URL containing "javascript" is loaded without the app flag, which avoids
            // changing script text.
            isJavascriptUrl(url) -> {
                super.loadUrl(url)
                return
            }
        }

        Logger.debug("extended_webview", url)
        // All remaining URLs, including those of custom schemes, are loaded with isApp=1 added.
        super.loadUrl(appendAppFlag(url))
    }

    fun refreshPage() {
        // The reload runs inside console.log, so console actions also receive the result.
        useJavascriptConsole("window.location.reload(true)")
    }

    fun setFilterSelectListener(listener: BottomSheetWebFragment.FilterListener) {
        // webInterface is lateinit but is assigned in configureSettings during construction, so it
        // is ready for these setters.
        webInterface.filterSelectListener = listener
    }

    fun setMainTabType(tabType: MainTab) {
        webInterface.tabType = tabType
    }

    fun setProgressListener(listener: ProgressListener) {
        progressListener = listener
    }

    fun setSkeletonListener(listener: SkeletonListener) {
        this.skeletonListener = listener
    }

    /**
     * Token handling needs both values. Passing false keeps the setting stored but turns off token
     * loading and the token=error reload.
     */
    fun tokenize(setting: UserDataStore, needTokenParameter: Boolean = true) {
        tokenSetting = setting
        this@ExtendedWebView.needToken = needTokenParameter
    }

    //Javascript 함수 호출
    fun useJavascript(code: String) {
        // Goes through the overridden loadUrl. The javascript: prefix skips the token branch and
        // app flag, unless the code contains "tel:" or one of the passthrough host substrings.
        loadUrl("javascript:$code")
    }

    //Javascript 함수 호출 + 콘솔 출력
    fun useJavascriptConsole(code: String) {
        loadUrl("javascript:console.log($code)")
    }

    /**
     * Registration can happen at any time. Actions added later affect only events that fire after
     * they are added.
     */
    fun addActionAfterFinish(
        phrase: String,
        callback: (String) -> Unit
    ) {
        if (!clientsInitialized) initWebClients()
        pageFinishedActions.add(PhraseCallback(phrase, callback))
    }

    /**
     * Block actions match on a substring of the navigation URL. A matching action always blocks
     * unless a matching check returns false.
     */
    fun addActionForBlock(
        phrase: String,
        callback: (String) -> Unit
    ) {
        if (!clientsInitialized) initWebClients()
        blockActions.add(PhraseCallback(phrase, callback))
    }

    fun addActionInLoading(
        phrase: String,
        callback: (String) -> Unit
    ) {
        if (!clientsInitialized) initWebClients()
        loadingActions.add(PhraseCallback(phrase, callback))
    }

    fun addActionWhenConsole(
        phrase: String,
        callback: (String) -> Unit
    ) {
        if (!clientsInitialized) initWebClients()
        consoleActions.add(PhraseCallback(phrase, callback))
    }

    fun addActionWhenPageStarted(
        phrase: String,
        callback: (String) -> Unit
    ) {
        if (!clientsInitialized) initWebClients()
        pageStartedActions.add(PhraseCallback(phrase, callback))
    }

}
