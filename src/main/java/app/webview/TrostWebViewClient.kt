/*
 * A web view client that reports page start and finish through callbacks and clears history after
 * a page finishes when asked to. It intercepts custom schemes: hctrost goes to screen navigation,
 * moneple reload and close go to the community callbacks, and both reloadwebview spellings re-POST
 * the current page. Unhandled URLs, and the non-returning branches, fall through to the base
 * handleUrl.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import app.common.Logger
import app.screen.SkipNavigationRoute
import app.webview2.WebViewController

class TrostWebViewClient(
    private val isClearHistory: () -> Boolean,
    private val clearWebViewHistory: ((Boolean) -> Unit)? = null,
    private val isPageFinished: ((Boolean) -> Unit)? = null,
    private val schemeNavigator: SkipNavigationRoute,
    private val reloadCommunity: () -> Unit,
    private val closeCommunity: () -> Unit,
    private val reloadWebView: (() -> Unit)? = null,
) : AppWebViewClient() {
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        // Reports false on start and true on finish, so one boolean callback tracks the page
        // state.
        isPageFinished?.invoke(false)
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        isPageFinished?.invoke(true)
        if (isClearHistory()) {
            // Passing false lets the callback switch the request off, so history is cleared once
            // per request rather than after every later page.
            clearWebViewHistory?.invoke(false)
        }
    }

    override fun handleUrl(
        view: WebView,
        url: String,
    ): Boolean {
        Logger.debug("handleScheme = $url")
        val uri = Uri.parse(url)
        when (uri.scheme) {
            /**
             * hctrost 스킴은 스킴 내비게이터로 화면 이동을 처리한다.
             */
            "hctrost" ->
                schemeNavigator.navigateFrom {
                    data = uri
                    putExtra("EXTRA_SKIP_DEFAULT_NAVIGATION", true)
                    // The block returns the intent it just configured back to navigateFrom.
                    this
                }
            /**
             * moneple://reload - reloadCommunity 를 호출한다.
             * moneple://close - closeCommunity 를 호출한다.
             */
            "moneple" -> {
                // Hosts other than reload and close fall through to super.handleUrl.
                when (uri.host) {
                    "reload" -> {
                        reloadCommunity.invoke()
                        return true
                    }

                    "close" -> {
                        closeCommunity.invoke()
                        return true
                    }
                }
            }
            "reloadwebview", "reloadWebview" -> {
                reloadWebView?.invoke()
                reloadPostUrl(view)
            }
        }

        return super.handleUrl(view, url)
    }

    private fun reloadPostUrl(view: WebView) {
        // Without a current URL, there is nothing to re-POST.
        val url = view.url ?: return
        // Posting defers the reload until after the current URL callback has returned.
        view.post { view.postUrlWithData(url) }
    }

    private fun WebView.postUrlWithData(url: String) {
        // The body is the shared WebViewController.postData, not data taken from this page.
        postUrl(url, WebViewController.postData)
    }
}
