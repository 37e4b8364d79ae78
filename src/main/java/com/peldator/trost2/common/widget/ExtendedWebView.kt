/*
 * Wraps an Android WebView with fixed settings, a JavaScript bridge, URL routing and
 * caller-registered hooks. Construction runs initWebSettings, which registers a JsBridge as
 * TROST_BRIDGE so page scripts can drive progress indicators, analytics, dialogs, sharing, toasts,
 * banners and bottom sheets. It then runs initWebViewClient, which installs a WebViewClient and a
 * WebChromeClient that consult six phrase-keyed action lists. Callers add hooks through the
 * addAction methods, and each hook fires when its phrase occurs in a navigated URL, a page start
 * or finish URL, or a console message. loadUrl decides for each URL whether to drop it, load it as
 * is, or send it through token packaging, and it appends isApp=1 on the token and default
 * branches.
 */
package com.peldator.trost2.common.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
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
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.web.ExtendedWebActivity
import com.peldator.trost2.ui.base.ExtensionFragmentActivity

import ef.Logger2

import gc.WebUrlPackager

import h7.TokenValidator

import k7.Injection

import l7.AnalyticsTracker

import m7.SettingManager

import ob.ClientMainFragment
import ob.MainTabFragment

import org.json.JSONException
import org.json.JSONObject

import t9.MiniBannerHost

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import ue.ProgressHost

import vd.BottomSheetWebFragment

import ve.WebAlert

import java.net.URISyntaxException

class ExtendedWebView(context: Context, attr: AttributeSet) : WebView(context, attr) {

    /**
     * Callback used by onReceivedError to let the host swap in an error view. It is called only
     * for failures whose request URL does not start with hctrost.
     */
    interface ErrorRefreshListener
    {
        fun setView()
    }

    // 다운로드 핸들러 (data URL 이미지를 갤러리에 저장)
    private class DownloadHandler(val mContext: Context) : WebViewClient(), DownloadListener {

        /**
         * Handles only PNG data URLs. It strips the "data:image/png;base64," prefix,
         * Base64-decodes the rest into bytes, decodes those bytes into a Bitmap and inserts it
         * into the device image gallery under a fixed title and description. Any other URL form
         * reaches Base64.decode unchanged.
         */
        override fun onDownloadStart(
            url: String, userAgent: String,
            contentDisposition: String, mimeType: String, contentLength: Long
        ) {

            val decodeString: ByteArray = Base64.decode(url.replace("data:image/png;base64,",""), Base64.DEFAULT)
            val decodeByte : Bitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)

            MediaStore.Images.Media.insertImage(mContext.contentResolver, decodeByte, "트로스트_멘탈재개발_확인증.png", "트로스트_멘탈재개발_확인증.png")

        }
    }

    // JS 스크립트 호출
    class JsBridge(val context: Context, val extendedWebView: ExtendedWebView,
                   var extendedWebActivity: ExtendedWebActivity? = null,
                   var clientMainFragment: ClientMainFragment? = null,
                   var corpMainFragment: MainTabFragment? = null) {

        /**
         * Picks the progress host by checking the context type in a fixed order: BaseActivity,
         * then ExtensionFragmentActivity, then ProgressHost. Only the first match is used. A
         * context of any other type makes the call do nothing.
         */
        @JavascriptInterface
        fun showIndicator(show: Boolean) {
            if (context is BaseActivity) {
                if (show) {
                    (context as BaseActivity).startProgress()
                } else {
                    (context as BaseActivity).endProgress()
                }
            } else if (context is ExtensionFragmentActivity) {
                if (show) {
                    (context as ExtensionFragmentActivity).startProgress()
                } else {
                    (context as ExtensionFragmentActivity).endProgress()
                }
            } else if (context is ProgressHost) {
                if (show) {
                    (context as ProgressHost).startProgress()
                } else {
                    (context as ProgressHost).endProgress()
                }
            }
        }

        /**
         * Gson parses into a raw HashMap, so JSON numbers arrive as Double. The property is set
         * only when both "key" and "value" are JSON strings. For example, {"key":"plan","value":3}
         * is ignored because 3 becomes 3.0, a Double.
         */
        @JavascriptInterface
        fun webViewFirebaseUserProperty(jsonString: String) {
            val jsonObject = Gson().fromJson(jsonString, HashMap::class.java) as HashMap<String, Any>?
            val key = jsonObject?.get("key")
            val value = jsonObject?.get("value")
            if (key is String && value is String ) {
                FirebaseAnalytics.getInstance(TrostApplication.getAppContext()).setUserProperty(key, value)
            }
        }

        /**
         * Events without an "eventName" string, or with an empty one, are dropped. "params" is
         * forwarded only when it is a JSON object, and a missing or non-object value is passed as
         * null.
         */
        @JavascriptInterface
        fun webViewCustomEvent(jsonString: String) {
            val jsonObject = Gson().fromJson(jsonString, HashMap::class.java) as HashMap<String, Any>?
            val eventName = jsonObject?.get("eventName") as? String
            if (eventName != null && eventName.isNotEmpty())
                AnalyticsTracker.sendWebViewCustomEvent(eventName, jsonObject?.get("params") as? Map<*, *>)
        }

        /**
         * Both "eventName" and "properties" are required. JSONObject throws JSONException when
         * either is missing or has the wrong type. The fromWeb flag is written into properties
         * before the empty-name check.
         */
        @JavascriptInterface
        fun mixpanelCustomEvent(jsonString: String) {
            val jsonObject = JSONObject(jsonString)
            val eventName: String = jsonObject.getString("eventName")
            val properties: JSONObject = jsonObject.getJSONObject("properties")
            // 웹뷰에서 부른 이벤트라는 것만 구분하기 위해 properties 에 해당 값 추가 
            properties.put("fromWeb", true)
            if (null != eventName && eventName.isNotEmpty()) {
                val mixpanel = TrostApplication.getTrostApplicationContext().mixpanel
                mixpanel.track(eventName, properties)
            }
        }

        /**
         * With debug set, the method only shows a toast and sends nothing to Mixpanel. Otherwise
         * it tracks a "ScreenView" event with the screen name, the url as the page id, and
         * fromWeb=true. An empty screenName skips both paths.
         */
        @JavascriptInterface
        fun mixpanelScreenView(screenName: String, url: String, debug: Boolean = false) {
            if (screenName.isNotEmpty()) {
                // 확인용
                if (debug) {
                    Toast.makeText(context, "screenName: $screenName / url: $url",
                        Toast.LENGTH_SHORT).show()
                } else {
                    val properties = JSONObject()
                    properties.put("페이지이름", screenName)
                    properties.put("페이지id", url)
                    // 웹뷰에서 부른 이벤트라는 것만 구분하기 위해 properties 에 해당 값 추가
                    properties.put("fromWeb", true)
                    val mixpanel = TrostApplication.getTrostApplicationContext().mixpanel
                    mixpanel.track("ScreenView", properties)
                }
            }
        }

        // type 이 increment, trackCharge 가 아니면 key/value 를 사용자 속성으로 설정
        @JavascriptInterface
        fun mixpanelUserProperty(jsonString: String) {
            // The "type" field selects one of three Mixpanel people operations. Numbers come from
            // Gson as Double, so {"type":"increment","key":"visits","amount":1} passes the Double
            // check and increments visits by 1.0. A missing or unknown type falls through to the
            // plain set branch.
            val jsonObject = Gson().fromJson(jsonString, HashMap::class.java) as HashMap<String, Any>?
            if (jsonObject != null) {
                val type = jsonObject["type"] as? String
                if (type == "increment") {
                    // 측정값을 증가시킴 (기본값 : 0)
                    val key = jsonObject["key"]
                    val amount = jsonObject["amount"]
                    if (key is String && amount is Double) {
                        val mixpanel = TrostApplication.getTrostApplicationContext().mixpanel
                        mixpanel.people.increment(key, amount)
                    }
                } else if (type == "trackCharge") {
                    // 매출금액 업데이트
                    val revenue = jsonObject["revenue"]
                    if (revenue is Double) {
                        val mixpanel = TrostApplication.getTrostApplicationContext().mixpanel
                        mixpanel.people.trackCharge(revenue, null)
                    }
                } else {
                    val key = jsonObject["key"]
                    val value = jsonObject["value"]
                    if (key is String && value is String) {
                        val properties = JSONObject()
                        properties.put(key, value)
                        val mixpanel = TrostApplication.getTrostApplicationContext().mixpanel
                        mixpanel.people.set(properties)
                    }
                }
            }
        }

        // 웹 페이지 닫기
        @JavascriptInterface
        fun closeWebView() {
            // Only closes something when the context is an Activity. With any other context the
            // call is silently ignored.
            val activity = context as? Activity
            activity?.finish()
        }

        // 시스템 다이얼로그 호출
        @JavascriptInterface
        fun showAlert(title: String?, message: String, positiveTitle: String, positiveAction: String?, negativeText: String?, negativeAction: String?) {
            // positiveAction and negativeAction are JavaScript source strings that are evaluated
            // in this same web view when the matching button is pressed. The dialog is not
            // cancelable, so it closes only through a button. The negative button is added only
            // when negativeText is non-empty.
            val builder = AlertDialog.Builder(context, R.style.AppBaseThemeDialog)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton(positiveTitle) { _, id ->
                if (positiveAction != null) {
                    if(positiveAction.isNotEmpty()) {
                        extendedWebView.post {
                            extendedWebView.evaluateJavascript("$positiveAction", {});
                        }
                    }
                }
            }
            if (!negativeText.isNullOrEmpty()) {
                builder.setNegativeButton(negativeText) { _, id ->
                    if (negativeAction != null) {
                        if(negativeAction.isNotEmpty()) {
                            extendedWebView.post {
                                extendedWebView.evaluateJavascript("$negativeAction", {});
                            }
                        }
                    }
                }
            }

            val alert = builder.create()
            if (!alert.isShowing) {
                alert.show()
            }
        }

        // 공유할 텍스트(url)만 넘김
        @JavascriptInterface
        fun webShare(jsonString: String) {
            // "url" is required, and a missing key throws JSONException. The same string is both
            // the shared text and the chooser title.
            val url = JSONObject(jsonString).getString("url")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, url)
            val shareIntent = Intent.createChooser(intent, url)
            context.startActivity(shareIntent)
        }

        @JavascriptInterface
        fun showToast(jsonString: String) {
            // The integer "duration" is passed straight to Toast, where 0 is Toast.LENGTH_SHORT
            // and 1 is Toast.LENGTH_LONG.
            val jsonObject = JSONObject(jsonString)
            val message = jsonObject.getString("message")
            val duration = jsonObject.getInt("duration")
            Toast.makeText(context, message, duration).show()
        }

        @JavascriptInterface
        fun openExternalWeb(url: String) {
            // Opens the URL in whatever app resolves ACTION_VIEW for it. If no app matches,
            // startActivity throws ActivityNotFoundException to the caller.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }

        @JavascriptInterface
        fun showMiniBanner(jsonString: String) {
            // Works only when the context implements MiniBannerHost. It requires
            // clientMainFragment to have been set through setClientSearchPartnerFragment, because
            // the !! access throws otherwise.
            if (this.context is MiniBannerHost) {
                // JS 에서 수신받은 정보로 정보 설정
                val jsonObject = JSONObject(jsonString)
                var title = ""
                var desc = ""
                var url = ""
                var image = ""
                var backgroundColor = ""
                // The fields are read in this order. The first missing key aborts the rest, so
                // that field and every later field stay empty. For example, a payload without
                // "image" leaves both image and backgroundColor as "".
                try {
                    title = jsonObject.getString("title")
                    desc = jsonObject.getString("desc")
                    url = jsonObject.getString("link")
                    image = jsonObject.getString("image")
                    backgroundColor = jsonObject.getString("backgroundColor")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                (this.context as MiniBannerHost).setMiniBanner(title, desc, url, image, backgroundColor, clientMainFragment!!.type)
            }
        }

        // 바텀시트 웹뷰 열기
        @JavascriptInterface
        fun openBottomSheetWebView(jsonString: String) {
            // Opens only when both "url" and "title" are strings. The context must be a
            // FragmentActivity, since the unchecked cast throws for any other type. setListener1
            // is called once for each host that is set, with corpMainFragment last when both are
            // present.
            val params: Map<String, Any>? = Gson().fromJson(jsonString, HashMap::class.java) as HashMap<String, Any>?
            if (params != null) {
                val url = params["url"]
                val title = params["title"]
                if (url is String && title is String) {
                    val activity = this.context as FragmentActivity
                    val bottomSheetWebFragment = BottomSheetWebFragment()
                    bottomSheetWebFragment.setUrl(url)
                    bottomSheetWebFragment.setTitle(title)
                    // extendedWebActivity, corpMainFragment 가 있으면 리스너로 설정
                    if (extendedWebActivity != null) bottomSheetWebFragment.setListener1(extendedWebActivity!!)
                    if (corpMainFragment != null) bottomSheetWebFragment.setListener1(corpMainFragment!!)
                    bottomSheetWebFragment.show(activity.supportFragmentManager, "ExtendedBottomSheetWebFragment")
                }
            }
        }

        @JavascriptInterface
        fun adjustEvent(jsonString: String) {
            // "code", "revenue" and "forCheck" are all required by the JSONObject getters. Revenue
            // is attached in KRW only when it is above zero, so a revenue of 0 tracks the event
            // without an amount. An empty code skips tracking, but the forCheck toast is still
            // shown.
            val jsonObject = JSONObject(jsonString)
            val code: String = jsonObject.getString("code")
            val revenue: Double = jsonObject.getDouble("revenue")
            val forCheck: Boolean = jsonObject.getBoolean("forCheck")
            if (code!!.isNotEmpty()) {
                val adjustEvent = AdjustEvent(code)
                if (revenue > 0) {
                    adjustEvent.setRevenue(revenue, "KRW")
                }
                Adjust.trackEvent(adjustEvent)
            }
            if (forCheck) {
                Toast.makeText(context, "code: $code / revenue: $revenue", Toast.LENGTH_SHORT).show()
            }
        }
        // 웹 캐시 클리어
        @JavascriptInterface
        fun clearCache() {
            // JavascriptInterface methods run on a WebView background thread, while WebView
            // methods must run on the UI thread. post hands the cache clear to the UI thread.
            extendedWebView.post {
                extendedWebView.clearCache(true)
            }
        }
    }


    /**
     * A WebViewClient with no overrides. Installing it through setErrorRefresh replaces every
     * callback set up in initWebViewClient.
     */
    private class ErrorRefreshWebViewClient: WebViewClient()

    /**
     * Set to true inside initWebViewClient, which the init block already calls. Because of that,
     * the guards in the addAction methods only reinstall the clients if this flag is false.
     */
    private var webClientInitialized = false
    private var mProgressListener: ProgressListener? = null
    private var errorRefresh: ErrorRefreshListener? = null
    /**
     * tokenSetting and tokenEnabled are both set only by tokenize. isTokenized needs both to be
     * set before loadUrl and handleUrl take their token paths.
     */
    private var tokenSetting: SettingManager? = null
    private var tokenEnabled = false
    private lateinit var webInterface: JsBridge
    private var webViewClient: WebViewClient? = null

    /**
     * Pairs a substring with a hook. isReady matches when the target contains the phrase, and an
     * empty phrase matches every target, which the no-phrase addAction overloads rely on.
     */
    inner class PhraseAction(val phrase: String, val callback: (url: String) -> Unit) {
        fun isReady(target: String): Boolean {
            return target.contains(phrase) || phrase.isEmpty()
        }
    }

    /**
     * Same matching as PhraseAction, but the callback returns whether handleUrl should report the
     * URL as handled.
     */
    inner class PhraseCheck(val phrase: String, val callback: (url: String) -> Boolean) {
        fun isReady(target: String): Boolean {
            return target.contains(phrase) || phrase.isEmpty()
        }
    }

    interface ProgressListener {
        fun onProgress(view: WebView?, newProgress: Int)
    }

    /**
     * Runs before the property initializers declared below it, so the action lists do not exist
     * yet at this point. This order works because the installed clients read the lists only when a
     * later callback fires.
     */
    init {
        initWebSettings()
        initWebViewClient()
    }

    private val loadingActions = ArrayList<PhraseAction>()
    private val blockActions = ArrayList<PhraseAction>()
    private val checkActions = ArrayList<PhraseCheck>()
    private val pageStartedActions = ArrayList<PhraseAction>()
    private val pageFinishedActions = ArrayList<PhraseAction>()
    private val consoleActions = ArrayList<PhraseAction>()

    private fun appendParameterIfAbsent(
        uriBuilder: Uri.Builder,
        key: String,
        value: String
    ): Uri.Builder {
        val uri = uriBuilder.build()
        System.out.print(uri)
        if (!uri.queryParameterNames.contains(key)) {
            uriBuilder.appendQueryParameter(key, value)
        }
        return uriBuilder
    }

    private fun handleTokenError(url: String): Boolean {
        var processed = false
        val uri = Uri.parse(url)
        if (uri.isHierarchical) {
            val token = uri.getQueryParameter("token") ?: ""
            if (token == "error") {
                loadUrl(url)
                processed = true
            }
        }
        return processed
    }

    private fun openPaymentAppMarket(scheme: String?): Boolean {
        // The immediately invoked lambda compares the scheme case-insensitively against two
        // payment-app schemes and opens that app's store page. It returns false for a null scheme
        // or any other scheme, and the caller then falls back to the intent's package.
        return {
            if ("ispmobile".equals(scheme, true)) {
                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=kvp.jjy.MispAndroid320")
                })
                true
            } else if ("kftc-bankpay".equals(scheme, true)) {
                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=com.kftc.bankpay.android")
                })
                true
            } else {
                false
            }
        }()
    }

    private fun isJavascriptUrl(url: String?): Boolean {
        // Matches "javascript" anywhere in the string, not only as a prefix.
        return url != null && url.contains("javascript")
    }

    private fun isTokenized() = tokenEnabled && tokenSetting != null

    /**
     * The double negation cancels out, so the result is true exactly when the URL contains "http".
     */
    private fun isHttpUrl(url: String) = !url.contains("http").not()

    // settings
    private fun initWebSettings() {

        // Page scripts reach every @JavascriptInterface method of this bridge through the global
        // object TROST_BRIDGE.
        webInterface = JsBridge(context, this)
        addJavascriptInterface(webInterface, "TROST_BRIDGE")

        isFocusable = true
        isHorizontalScrollBarEnabled = false
        setHorizontalScrollbarOverlay(false)
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
        val webSettings = settings

        webSettings.apply {
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = false

            useWideViewPort = true
            loadWithOverviewMode = true

            domStorageEnabled = true
            setGeolocationEnabled(true)

            // Uses cached resources whenever they exist, even expired ones, and goes to the
            // network only on a cache miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            // 시스템 글꼴 크기와 무관하게 100% 고정
            textZoom = 100
        }
    }

    private fun initWebViewClient() {
        webClientInitialized = true

        val innerWebViewClient = object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // request?.url.toString() turns a null request into the string "null". That string
                // matches none of the scheme prefixes and falls to the final branch.
                val url = request?.url.toString()
                return handleUrl(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return handleUrl(url)
            }

            private fun handleUrl(url: String): Boolean {
                var processed = false
                if (url.startsWith("hctrost://")) {
                    processed = true
                    findActivity()?.startActivity(Intent(context, SchemeActivity::class.java).apply {
                        data = Uri.parse(url)
                    })
                } else if (url.startsWith("intent://")) {
                    var intent: Intent? = null
                    try {
                        intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME)
                        // The parsed intent is not launched as is. Only its data string is
                        // reopened as a plain ACTION_VIEW intent.
                        val implicitIntent = Intent(Intent.ACTION_VIEW, Uri.parse(intent!!.dataString))
                        context.startActivity(implicitIntent)

                        // When the URL contains VIEW_DYNAMIC_LINK, the hosting context is finished
                        // after the hand-off. This step requires the context to be an Activity.
                        if (url.contains("VIEW_DYNAMIC_LINK")) {
                            (context as Activity).finish()
                        }
                        return true
                    } catch (e: ActivityNotFoundException) {
                        // When no app can handle the data, the fallback tries the known
                        // payment-app store pages first, then the store page of the intent's
                        // package. It returns false when no intent or package is available.
                        val i = intent ?: return false
                        processed = openPaymentAppMarket(i.scheme)
                        if (!processed) {
                            val pkg = i.`package` ?: return false
                            context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("market://details?id=$pkg")
                            })
                            processed = true
                        }
                    }
                } else if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
                    if (isTokenized() && handleTokenError(url)) {
                        processed = true
                    } else {
                        // Loading actions only observe the URL. Block actions mark the URL handled
                        // whenever they match. Check actions run last and overwrite processed with
                        // their own result, so the last matching check decides, even over a match
                        // in blockActions.
                        loadingActions.forEach {
                            if (it.isReady(url)) it.callback(url)
                        }
                        blockActions.forEach {
                            if (it.isReady(url)) it.callback(url).apply { processed = true }
                        }
                        checkActions.forEach {
                            if (it.isReady(url)) processed = it.callback(url)
                        }
                    }
                } else {
                    var intent: Intent? = null
                    try {
                        // A URISyntaxException in this branch leaves processed false, so the
                        // WebView tries to load the URL itself.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        val implicitIntent = Intent(Intent.ACTION_VIEW, Uri.parse(intent!!.dataString))
                        context.startActivity(implicitIntent)
                        processed = true
                    } catch (e: URISyntaxException) {
                    } catch (e: ActivityNotFoundException) {
                        val i = intent ?: return false
                        processed = openPaymentAppMarket(i.scheme)
                        if (!processed) {
                            val pkg = i.`package`
                            if (pkg != null) {
                                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse("market://details?id=$pkg")
                                })
                                processed = true
                            }
                        }
                    }
                }
                return processed
            }

            // Walks the ContextWrapper chain through baseContext until it reaches an Activity. It
            // returns null if the chain ends without one.
            private fun findActivity(): Activity? {
                var context = this@ExtendedWebView.context
                while (context is ContextWrapper) {
                    if (context is Activity) return context
                    context = context.baseContext
                }

                return null
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                url?.let { startedUrl ->
                    pageStartedActions.forEach {
                        if (it.isReady(startedUrl)) it.callback(startedUrl)
                    }
                }
            }

            // Finish actions run before the superclass callback, once for each action whose phrase
            // occurs in the finished URL.
            override fun onPageFinished(view: WebView, url: String) {
                pageFinishedActions.forEach {
                    if (it.isReady(url)) it.callback(url)
                }
                super.onPageFinished(view, url)
            }

            // Only errors whose request URL does not start with hctrost reach the error listener.
            // A null request becomes the string "null", which passes this check.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // 커스텀 스키마(hctrost://) 인 경우 오류 콜백은 무시
                if(!request?.url.toString().startsWith("hctrost")) {
                    super.onReceivedError(view, request, error)
                    if( errorRefresh != null )
                        errorRefresh!!.setView()
                }

            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webViewClient = innerWebViewClient

        setWebViewClient(innerWebViewClient)
        setWebChromeClient(object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

                // Console actions match against the message text rather than a URL. This lets
                // useJavascriptConsole output trigger hooks registered through
                // addActionWhenConsole.
                val messageLog = consoleMessage.message()
                consoleActions.forEach {
                    if (it.isReady(messageLog)) it.callback(messageLog)
                }

                return super.onConsoleMessage(consoleMessage)
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                Log.d("geolocation permission", "permission >>>$origin")
                // Grants geolocation to every requesting origin, and the second true tells the
                // WebView to remember that grant.
                callback?.invoke(origin, true, true)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (mProgressListener != null) {
                    mProgressListener!!.onProgress(view, newProgress)
                }
            }
        })

        // Only data-URL PNG downloads are meaningful to this handler. See DownloadHandler.
        setDownloadListener(DownloadHandler(context))

    }

    /**
     * Adds isApp=1 unless the URL already carries an isApp parameter.
     */
    private fun appendAppFlag(url: String): String {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        return appendParameterIfAbsent(builder, "isApp", "1").toString()
    }

    fun addActionAfterFinish(callback: (String) -> Unit) {
        addActionAfterFinish("", callback)
    }

    fun addActionForBlock(callback: (String) -> Unit) {
        addActionForBlock("", callback)
    }

    fun addActionForCheck(phrase: String, callback: (url: String) -> Boolean) {
        if (!webClientInitialized) {
            initWebViewClient()
        }
        checkActions.add(PhraseCheck(phrase, callback))
    }

    fun addActionInLoading(callback: (String) -> Unit) {
        addActionInLoading("", callback)
    }

    fun addActionWhenConsole(callback: (String) -> Unit) {
        addActionWhenConsole("", callback)
    }

    fun addActionWhenPageStarted(callback: (String) -> Unit) {
        addActionWhenPageStarted("", callback)
    }

    fun addPopupListener(context: Context) {
        addActionForBlock("type=popup") { url ->
            Logger2.debug(url)
            val uri = Uri.parse(url)
            uri?.let {
                val callback = it.getQueryParameter("callback") ?: ""
                WebAlert.buildWebAlert(context) {
                    setContent(it.getQueryParameter("content") ?: "")
                    setPositive(it.getQueryParameter("success") ?: "")
                    setPositiveAction {
                        if (callback.isNotBlank()) {
                            useJavascript("$callback(true)")
                            Logger2.debug("$callback(true)")
                        }
                    }
                    setNegative(it.getQueryParameter("fail") ?: "")
                    setNegativeAction {
                        if (callback.isNotBlank()) {
                            useJavascript("$callback(false)")
                            Logger2.debug("$callback(false)")
                        }
                    }
                }.show()
            }
        }
    }

    override fun loadUrl(url: String) {
        when {
            url.contains("tel:") -> {
                // no-op
            }
            url.contains("http://") -> {
                // no-op
            }
            url.contains("bit.ly") -> super.loadUrl(url)
            url.contains("forms.gle") -> super.loadUrl(url)
            isTokenized() && isHttpUrl(url) -> {
                TokenValidator.checkToken(
                    Injection.provideTokenDataRepository(),
                    Injection.provideSettingManager(),
                    Injection.provideLogout()
                ) {
                    WebUrlPackager.packageToken(url) {
                        super.loadUrl(appendAppFlag(it))
                    }
                }
            }
            isJavascriptUrl(url) -> {
                super.loadUrl(url)
            }
            else -> {
                Logger2.debug("extended_webview", url)
                super.loadUrl(appendAppFlag(url))
            }
        }
    }

    fun refreshPage() {
        // Runs through useJavascriptConsole, so the reload call is wrapped in console.log and its
        // result also reaches the console actions.
        useJavascriptConsole("window.location.reload(true)")
    }

    fun setClientSearchPartnerFragment(clientMainFragment: ClientMainFragment) {
        webInterface.clientMainFragment = clientMainFragment
    }
    fun setCorpSearchPartnerFragment(corpMainFragment: MainTabFragment) {
        webInterface.corpMainFragment = corpMainFragment
    }

    fun setErrorRefresh()
    {
        // Replaces the client installed by initWebViewClient. webClientInitialized stays true, so
        // later addAction calls do not reinstall it, and URL routing, page hooks and the error
        // listener stop firing.
        setWebViewClient(ErrorRefreshWebViewClient())
    }

    fun setErrorRefreshListener(listener: ErrorRefreshListener)
    {
        this.errorRefresh = listener
    }

    fun setExtendedWebActivity(extendedWebActivity: ExtendedWebActivity) {
        webInterface.extendedWebActivity = extendedWebActivity
    }

    fun setProgressListener(listener: ProgressListener) {
        this.mProgressListener = listener
    }

    /**
     * From here on, loadUrl sends URLs containing "http" through token validation, and handleUrl
     * reloads URLs carrying token=error.
     */
    fun tokenize(setting: SettingManager) {
        tokenSetting = setting
        tokenEnabled = true
    }

    fun useJavascript(code: String) {
        loadUrl("javascript:$code")
    }

    fun useJavascriptConsole(code: String) {
        loadUrl("javascript:console.log($code)")
    }

    /**
     * Every addAction overload with a phrase appends to its list and never removes anything.
     * Adding the same phrase twice makes its callback run twice.
     */
    fun addActionAfterFinish(phrase: String, callback: (url: String) -> Unit) {
        if (!webClientInitialized) {
            initWebViewClient()
        }
        pageFinishedActions.add(PhraseAction(phrase, callback))
    }

    fun addActionForBlock(phrase: String, callback: (url: String) -> Unit) {
        if (!webClientInitialized) {
            initWebViewClient()
        }
        blockActions.add(PhraseAction(phrase, callback))
    }

    fun addActionInLoading(phrase: String, callback: (url: String) -> Unit) {
        if (!webClientInitialized) {
            initWebViewClient()
        }
        loadingActions.add(PhraseAction(phrase, callback))
    }

    fun addActionWhenConsole(phrase: String, callback: (url: String) -> Unit) {
        if (!webClientInitialized) {
            initWebViewClient()
        }
        consoleActions.add(PhraseAction(phrase, callback))
    }

    fun addActionWhenPageStarted(phrase: String, callback: (url: String) -> Unit) {
        if (!webClientInitialized) {
            initWebViewClient()
        }
        pageStartedActions.add(PhraseAction(phrase, callback))
    }

}
