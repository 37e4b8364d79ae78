/*
 * Decides, for each URL a WebView is about to load, whether the page navigates normally or the app
 * handles the link itself. shouldOverrideUrlLoading passes each request URL to handleUrl, which
 * returns true to stop the WebView loading it and false to let it load; subclasses can override
 * handleUrl. Links with the custom scheme close the activity, go back or open an external browser.
 * intent:, market:, messaging and tel: links start activities, and Play Store web pages are
 * redirected to the market scheme. The page callbacks log progress, onPageFinished flushes
 * cookies, and SSL errors show a dialog.
 */
package app.webview

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.Logger
import app.extension.ActivityUtils
import com.peldator.trost2.R
import app.browser.ExternalBrowser

open class AppWebViewClient : WebViewClient() {

    /**
     * Returns true when the URL is consumed here, so the WebView does not navigate, and false when
     * normal loading should go on. The branches are tested in order by prefix, so the first
     * matching scheme wins, and any scheme that matches no branch falls to the final else and is
     * swallowed. An exception thrown while parsing the URL or starting an activity is logged and
     * yields false.
     */
    open fun handleUrl(view: WebView, url: String): Boolean {
        Logger.info("handleUrl = $url")
        return try {
            val uri = Uri.parse(url)
            when {
                url.startsWith("hctrost://") -> {
                    val queryParams = uri.queryParameterNames
                    when {
                        queryParams.contains("applink") -> {
                            when (uri.getQueryParameter("applink")) {
                                "webClose" -> {
                                    // If no activity is found from the view's context, finish is
                                    // skipped and the link has no effect.
                                    val activity = ActivityUtils.getActivityContext(view.context)
                                    activity?.finish()
                                }

                                "webBack" -> {
                                    val canGoBack = view.canGoBack()
                                    if (canGoBack) {
                                        view.goBack()
                                    } else {
                                        val activity = ActivityUtils.getActivityContext(view.context)
                                        activity?.finish()
                                    }
                                }
                            }
                        }

                        queryParams.contains("openbrowser") -> {
                            view.context?.let {
                                // The target is the decoded value of the openbrowser parameter,
                                // handed to ExternalBrowser.startOutBrowser with the view's
                                // context.
                                val targetUri = Uri.parse(uri.getQueryParameter("openbrowser"))
                                ExternalBrowser.startOutBrowser(it, targetUri)
                            }
                        }

                        else -> {}
                    }
                    true
                }

                url.startsWith("intent://") -> {
                    try {
                        // parseUri rebuilds the intent from the URI. Adding CATEGORY_BROWSABLE and
                        // clearing component and selector stop the page from naming a specific
                        // component to start.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        // A non-null launch intent means the package named in the URI is installed
                        // and has a launchable activity.
                        val existPackage =
                            view.context?.packageManager?.getLaunchIntentForPackage(intent.getPackage().orEmpty())

                        // For an installed package, only the data string is reused, in a plain
                        // ACTION_VIEW intent. The original action, extras and package are dropped,
                        // so the system picks the handler.
                        if (existPackage != null) {
                            view.context?.let {
                                val appIntent = Intent(Intent.ACTION_VIEW)
                                appIntent.data = Uri.parse(intent.dataString)
                                it.startActivity(appIntent)
                            }
                        } else {
                            val packageName = intent.getPackage().orEmpty()
                            if (packageName.isNotEmpty()) {
                                view.context?.let { context ->
                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=$packageName")
                                        )
                                    )
                                }
                            } else {
                                // With no package named, the intent starts only when some activity
                                // resolves it. If the URI carried browser_fallback_url, that page
                                // is also loaded in the WebView.
                                view.context?.let {
                                    if (intent.resolveActivity(it.packageManager) != null) {
                                        it.startActivity(intent)
                                    }
                                }
                                intent.getStringExtra("browser_fallback_url")?.let {
                                    view.loadUrl(it)
                                }
                            }
                        }
                        true
                    } catch (e: Exception) {
                        // Any failure in the intent branch is logged and the URL still counts as
                        // handled. Only a failure while logging returns false.
                        try {
                            Logger.error(e.message)
                        } catch (e1: Exception) {
                            Logger.error(e1.toString())
                            return false
                        }
                        true
                    }
                }

                // Store links open with ACTION_VIEW. If there is no context, nothing starts, yet
                // the URL is still consumed.
                url.startsWith("market://") -> {
                    view.context?.let {
                        it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    true
                }

                // Mail and message schemes go to ACTION_SENDTO, which lets the user pick an app to
                // compose with.
                url.startsWith("mailto:") || url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith(
                    "mms:"
                ) || url.startsWith("mmsto:") -> {
                    view.context?.let {
                        it.startActivity(Intent(Intent.ACTION_SENDTO, uri))
                    }
                    true
                }

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                url.startsWith("tel:") -> {
                    view.context?.let {
                        it.startActivity(Intent(Intent.ACTION_DIAL, uri))
                    }
                    true
                }

                url.startsWith("http://") || url.startsWith("https://") -> {
                    if (URLUtil.isValidUrl(url)) {
                        if (url.contains("play.google.com/store/apps/details")) {
                            val packageName = uri.getQueryParameter("id") ?: ""
                            if (packageName.isNotEmpty()) {
                                view.context?.let {
                                    it.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=$packageName")
                                        )
                                    )
                                }
                            }
                            true
                        } else false
                    } else true
                }

                else -> true
            }
        } catch (e: Exception) {
            Logger.error(e.toString())
            false
        }
    }


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.info("onPageFinished = $url")
        // Flushing writes cookies held in memory to persistent storage after each page finishes.
        CookieManager.getInstance().flush()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.info("onPageStarted = $url")
    }

    /**
     * Shows only a generic retry message, not the error details. Either button cancels the
     * handler.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        view?.let {
            it.context?.let { context ->
                AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.error_try_again))
                    .setPositiveButton(context.getString(android.R.string.ok)) { _, _ ->
                        // An invalid certificate is never accepted
                        handler?.cancel()
                    }
                    .setNegativeButton(context.getString(android.R.string.cancel)) { _, _ ->
                        handler?.cancel()
                    }
                    .show()
            }
        }
    }

    /**
     * Hands the URL to handleUrl when both the view and the URL are present. Otherwise the base
     * WebViewClient behavior applies.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return if (request?.url != null && view != null) {
            handleUrl(view, request.url.toString())
        } else super.shouldOverrideUrlLoading(view, request)
    }
}
