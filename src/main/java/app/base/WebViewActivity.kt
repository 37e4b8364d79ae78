/*
 * Hosts a web view driven by a WebViewController and routes activity callbacks to it. onCreate
 * runs in a fixed order: the parent has already set the binding, subclasses then supply the web
 * view and chrome client, and the controller is built with them and the display size. Next the
 * file-path callback store is reset, and only then do initData and initWebView run. Pause, resume,
 * destroy, configuration changes and activity results are forwarded to the controller, and back
 * presses close a popup window before trying page history.
 */
package app.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.ValueCallback
import androidx.viewbinding.ViewBinding
import com.peldator.trost2.shared.feature.v3.ui.common.webview.CommonWebView
import app.webview.CustomWebChromeClient
import app.webview2.FilePathCallbackHolder
import app.webview2.WebViewController
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

abstract class WebViewActivity<B : ViewBinding> : BindingActivity<B>() {
    private var historyBackEnabled = false
    lateinit var webView: CommonWebView
    lateinit var webViewController: WebViewController
    lateinit var webChromeClient: CustomWebChromeClient
    /**
     * Body sent by postUrl; subclasses can override it, otherwise the controller's shared value is
     * used.
     */
    open val postData: ByteArray
        get() = WebViewController.postData

    abstract fun initData()

    abstract fun initWebView()

    abstract fun setWebChromeClient(): CustomWebChromeClient

    abstract fun setWebView(): CommonWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        webView = setWebView()
        webChromeClient = setWebChromeClient()
        webViewController =
            WebViewController().apply {
                commonWebView = webView
                commonWebChromeClient = webChromeClient

                val displayMetrics = resources.displayMetrics
                displayWidthPixels = displayMetrics.widthPixels
                displayHeightPixels = displayMetrics.heightPixels
            }
        resetWebViewStore()

        initData()
        initWebView()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the controller is torn down before the base class clears
        // its loading overlay.
        webViewController.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webViewController.onPause()
    }

    override fun onResume() {
        super.onResume()
        webViewController.onResume()
    }

    override fun onBackPressed() {
        if (webChromeClient.isCreateWindow()) {
            webChromeClient.onCloseWindow(webChromeClient.getPopupWebView())
        } else if (historyBackEnabled && webViewController.canGoBack()) {
            webViewController.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        webViewController.onConfigurationChanged(newConfig)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewController.onActivityResult(requestCode, resultCode, data)
    }

    fun setHistoryBackEnabled(isHistoryBackEnabled: Boolean) {
        historyBackEnabled = isHistoryBackEnabled
    }

    fun loadUrl(url: String?) {
        // Null urls are ignored, as are calls before the binding exists or after destruction.
        if (url != null && bindingInitialized) {
            webView.loadUrl(url)
        }
    }

    fun postUrl(url: String?) {
        if (url.isNullOrEmpty() || !bindingInitialized) {
            return
        }

        // Posted to the view's queue so the request runs on the UI thread after pending work.
        webView.post { webView.postUrl(url, postData) }
    }

    /**
     * Example: js "close()" becomes "javascript:window.__TROST_APP__.close()" before the
     * controller runs it.
     */
    fun invokeJavaScript(prefix: String = "javascript:window.__TROST_APP__.", js: String) {
        webViewController.invokeJavaScript("$prefix$js")
    }

    // Replaces all cookies and suspends until every cookie has been set.
    protected suspend fun setCookiesAndWait(
        url: String,
        cookieData: List<String>)
        =
        suspendCancellableCoroutine<Unit> {
            CookieManager.getInstance().run {
                setAcceptCookie(true)
                // Shared counter that every CookieReceiver increments, once per completed
                // setCookie.
                val intRef = Ref.IntRef()
                removeAllCookies(null)
                flush()

                for (cookie in cookieData) {
                    setCookie(url, cookie, CookieReceiver(intRef, cookieData, this, it))
                }
                // With no cookies no callback will ever fire, so the coroutine resumes here.
                if (cookieData.isEmpty()) {
                    it.resume(Unit)
                }
            }
        }

    private class CookieReceiver(
        private val counter: Ref.IntRef,
        private val cookieData: List<String>,
        private val cookieManager: CookieManager,
        private val continuation: CancellableContinuation<Unit>) : ValueCallback<Boolean> {

        override fun onReceiveValue(value: Boolean?) {
            // Each callback counts whatever its value; with three cookies, the third callback
            // flushes the store and resumes. Duplicate entries count separately.
            if (++counter.element == cookieData.size) {
                cookieManager.flush()
                continuation.resume(Unit)
            }
        }
    }

    private fun resetWebViewStore() {
        FilePathCallbackHolder.reset()
    }
}
