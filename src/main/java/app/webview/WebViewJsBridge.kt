/*
 * Exposes methods that page JavaScript calls by name. Each method logs the call and forwards it to
 * an optional callback supplied by the host, so a null callback turns that call into a no-op.
 * Share calls arrive as JSON text and are parsed with Gson before they are forwarded.
 */
package app.webview

import android.webkit.JavascriptInterface
import app.common.Logger
import app.lorsanex.ShareType
import app.lorsanex.QuateRexInfo
import app.lorsanex.toQuateRexInfo
import com.google.gson.Gson
import com.peldator.trost2.data.quaterex.QuateRexInfoResponse

class WebViewJsBridge(
    private val onBackPressedEnabled: ((Boolean) -> Unit)? = null,
    private val onShareWord: ((ShareType, QuateRexInfo?) -> Unit)? = null,
    private val onShowToast: ((String) -> Unit)? = null,
    private val onHistoryBackEnabled: ((Boolean) -> Unit)? = null,
    private val onShowKeyboard: (() -> Unit)? = null,
    private val onRefreshAccessToken: (() -> Unit)? = null,
) : JsAnalyticsBridge {

    private val eventLogger = FirebaseEventLogger()

    @JavascriptInterface
    override fun fireBaseEvent(eventName: String, jsonParameters: String) {
        eventLogger.fireBaseEvent(eventName, jsonParameters)
    }

    @JavascriptInterface
    fun navigationNativeController(isWebViewHistory: Boolean) {
        Logger.info("navigationNativeController = $isWebViewHistory")
        // The flag is inverted: true, meaning the page has its own history, disables native back
        // handling by passing false.
        onBackPressedEnabled?.invoke(!isWebViewHistory)
    }

    @JavascriptInterface
    fun refreshAccessToken() {
        Logger.info("refreshAccessToken")
        onRefreshAccessToken?.invoke()
    }

    @JavascriptInterface
    fun showKeyboard() {
        Logger.info("showKeyboard()")
        onShowKeyboard?.invoke()
    }

    @JavascriptInterface
    fun webViewSetHistoryBack(isForceBackGesture: Boolean) {
        Logger.info("webViewSetHistoryBack = $isForceBackGesture")
        onHistoryBackEnabled?.invoke(isForceBackGesture)
    }

    @JavascriptInterface
    fun webViewShareBible(wordData: String?) {
        Logger.info("webViewShareBible = $wordData")
        wordData?.let {
            // A new Gson instance is created for each call, and malformed JSON throws from
            // fromJson on the bridge thread.
            val response = Gson().fromJson(it, QuateRexInfoResponse::class.java)
            // Gson returns null for empty input, so onShareWord can receive a null QuateRexInfo.
            onShareWord?.invoke(ShareType.BIBLE_VERSE, response?.toQuateRexInfo())
        }
    }

    @JavascriptInterface
    fun webViewShareWiseQuote(wordData: String?) {
        Logger.info("webViewShareWiseQuote = $wordData")
        wordData?.let {
            val response = Gson().fromJson(it, QuateRexInfoResponse::class.java)
            onShareWord?.invoke(ShareType.WISE_SAYING, response?.toQuateRexInfo())
        }
    }

    @JavascriptInterface
    fun webViewShowToast(msg: String?) {
        Logger.info("webViewShowToast msg = $msg")
        // A null message is dropped without calling onShowToast.
        msg?.let { onShowToast?.invoke(it) }
    }
}
