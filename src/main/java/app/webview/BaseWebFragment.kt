/*
 * Hosts a CommonWebView in a binding fragment and drives it through a WebViewController.
 * onViewCreated builds the controller from the subclass's view and chrome client and only then
 * calls initWebView, so subclass setup can use webViewController. Lifecycle, configuration and
 * activity-result callbacks are then forwarded to the controller. Loads act only once the binding
 * exists, and setCookiesAndWait lets a coroutine replace the cookie store before a load.
 */
package app.webview

import android.content.res.Configuration
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.databinding.ViewDataBinding
import app.webview2.WebViewController
import com.peldator.trost2.shared.feature.v3.ui.common.webview.CommonWebView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BaseWebFragment<B : ViewDataBinding>: BaseBindingFragment<B>() {

    private var initialized = false

    lateinit var webViewController: WebViewController
    lateinit var webChromeClient: CustomWebChromeClient

    /**
     * Body sent by postUrl; it defaults to WebViewController.postData unless a subclass overrides
     * it.
     */
    open val postData: ByteArray
        get() = WebViewController.postData

    /**
     * Calls setWebView on every access rather than caching the result.
     */
    val webView: CommonWebView
        get() = setWebView()

    abstract fun setWebView(): CommonWebView
    abstract fun setWebChromeClient(): CustomWebChromeClient?
    abstract fun initWebView()

    fun invokeJavaScript(javaScript: String) {
        webViewController.invokeJavaScript(javaScript)
    }
    fun invokeJavaScript(tag: String, javaScript: String) {
        // The tag is prepended with no separator, so tag "a" and script "b()" run as "ab()".
        webViewController.invokeJavaScript(tag + javaScript)
    }

    fun loadUrl(url: String?) {
        if (url != null && bindingInitialized) {
            webView.loadUrl(url)
        }
    }
    fun postUrl(url: String?) {
        if (url != null && bindingInitialized) {
            val commonWebView = webView
            commonWebView.post { commonWebView.postUrl(url, postData) }
        }
    }

    /**
     * These forwards assume onViewCreated has already assigned webViewController; the lateinit
     * property throws if it has not.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewController.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        webViewController.onConfigurationChanged(newConfig, isFragmentVisible)
    }

    override fun onDestroy() {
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mWebViewController = WebViewController()
        val commonwebView = webView
        commonwebView.also { mWebViewController.commonWebView = it }

        val webChromeClient = setWebChromeClient()
        // The lateinit webChromeClient stays unassigned when the subclass returns null, while the
        // controller receives the null as is.
        if (webChromeClient != null) this.webChromeClient = webChromeClient
        mWebViewController.commonWebChromeClient = webChromeClient

        mWebViewController.displayWidthPixels = resources.displayMetrics.widthPixels
        mWebViewController.displayHeightPixels = resources.displayMetrics.heightPixels

        webViewController = mWebViewController

        initWebView()
    }

    protected suspend fun setCookiesAndWait(url: String, cookieData: MutableList<String>) {
        // Clears every cookie, then sets each entry for url; all callbacks share one counter, and
        // the last one to arrive resumes this coroutine, so three cookies resume on the third
        // callback.
        suspendCancellableCoroutine { continuation ->
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            val counter = Ref.IntRef()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            cookieData.forEach { cookie ->
                cookieManager.setCookie(
                    url, cookie,
                    CookieSetCallback(counter, cookieData, cookieManager, continuation)
                )
            }
        }
    }

    protected fun setInitialized(isInitialized: Boolean) {
        initialized = isInitialized
    }
}
