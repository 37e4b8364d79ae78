/*
 * Wraps a CommonWebView for its host screen: it forwards back navigation and lifecycle calls to
 * the view, runs JavaScript by queueing script URLs on the view, and delivers file chooser results
 * to the callback kept in FilePathCallbackHolder. Assigning a new view clears any held callback
 * first. displayWidthPixels and displayHeightPixels are read as portrait dimensions and swapped
 * for landscape when the chrome client's child view is resized.
 */
package app.webview2

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.webkit.WebChromeClient
import app.common.Logger
import app.webview.CustomWebChromeClient
import com.peldator.trost2.core.android.v3.extension.toUriArray
import com.peldator.trost2.shared.feature.v3.ui.common.webview.CommonWebView

class WebViewController {

    companion object {

        /**
         * Each read returns a new empty array.
         */
        val postData: ByteArray
            get() = ByteArray(0)

        const val BRIDGE_NAME = "__TROST_APP__"

        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_LANDING_URL = "EXTRA_LANDING_URL"
        const val EXTRA_HTTP_METHOD = "EXTRA_HTTP_METHOD"
        /**
         * Prefix for javascript: URLs that address the window property named by BRIDGE_NAME.
         */
        const val PREFIX_JS = "javascript:window.$BRIDGE_NAME."

        /**
         * The string goes to loadUrl unchanged, so callers pass a complete javascript: URL, such
         * as PREFIX_JS followed by a call.
         */
        private fun loadScript(view: CommonWebView, script: String) {
            view.loadUrl(script)
        }
    }

    /**
     * The held callback is dropped without being invoked, so a chooser pending from the previous
     * view gets no answer.
     */
    var commonWebView: CommonWebView? = null
        set(value) {
            resetFileChooser()
            field = value
        }

    var commonWebChromeClient: CustomWebChromeClient? = null
    private fun resetFileChooser() {
        FilePathCallbackHolder.reset()
    }

    var displayWidthPixels = 0
    var displayHeightPixels = 0

    fun canGoBack(): Boolean {
        // Reports false while no view is attached.
        return commonWebView?.canGoBack() ?: false
    }

    fun goBack() {
        commonWebView?.goBack()
    }

    fun invokeJavaScript(js: String) {
        // post queues the script on the view's thread, so callers on any thread can use this.
        // Exceptions are only logged, and nothing runs when no view is attached.
        try {
            commonWebView?.let { webView ->
                webView.post {
                    loadScript(webView, js)
                }
            }
        } catch (e: Exception) {
            Logger.error(e.toString())
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes other than the two chooser codes are ignored.
        when (requestCode) {
            FilePathCallbackHolder.REQUEST_CODE_FILE_CHOOSER -> {
                // On success the result is delivered once and then cleared. On cancel,
                // resetFilePathCallback sends null before clearing.
                if (resultCode == RESULT_OK) {
                    FilePathCallbackHolder.filePathCallback?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                    )
                    FilePathCallbackHolder.filePathCallback = null
                } else {
                    FilePathCallbackHolder.resetFilePathCallback()
                }
            }

            FilePathCallbackHolder.REQUEST_CODE_MULTI_FILE_CHOOSER -> {
                // result may be null here and is still passed to the callback.
                if (resultCode == RESULT_OK) {
                    // Prefer all selected items from clip data, else fall back to the single result
                    val result: Array<Uri>? =
                        data?.clipData?.toUriArray() ?: WebChromeClient.FileChooserParams.parseResult(
                            resultCode,
                            data,
                        )
                    FilePathCallbackHolder.filePathCallback?.onReceiveValue(result)
                    FilePathCallbackHolder.filePathCallback = null
                } else {
                    FilePathCallbackHolder.resetFilePathCallback()
                }
            }
        }
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        // Stored 1080 by 2340 gives (1080, 2340) in portrait and (2340, 1080) in landscape. Any
        // other orientation value leaves the size unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                commonWebChromeClient?.resizeChildView(
                    displayWidthPixels,
                    displayHeightPixels,
                )
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                commonWebChromeClient?.resizeChildView(
                    displayHeightPixels,
                    displayWidthPixels,
                )
            }
        }
    }

    fun onDestroy() {
        // Loading stops and child views are removed before destroy(). The field keeps its
        // reference afterwards.
        commonWebView?.let {
            it.stopLoading()
            it.removeAllViews()
            it.destroy()
        }
    }

    fun onPause() {
        commonWebView?.onPause()
    }

    fun onResume() {
        commonWebView?.onResume()
    }

    /**
     * Same resize as the single-argument overload, but skipped entirely while the fragment is
     * hidden.
     */
    fun onConfigurationChanged(
        newConfig: Configuration,
        isFragmentVisible: Boolean,
    ) {
        if (isFragmentVisible) {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    commonWebChromeClient?.resizeChildView(
                        displayWidthPixels,
                        displayHeightPixels,
                    )
                }

                Configuration.ORIENTATION_LANDSCAPE -> {
                    commonWebChromeClient?.resizeChildView(
                        displayHeightPixels,
                        displayWidthPixels,
                    )
                }
            }
        }
    }

}
