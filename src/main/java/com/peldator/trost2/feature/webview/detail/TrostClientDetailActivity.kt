/*
 * getIntent packs the five extras, and initData takes the url and the history-back flag.
 * initWebView attaches the page client, chrome client and JavaScript bridge, wires
 * pull-to-refresh, then loads url through handleUrl. initWebView reads url, so it needs initData
 * to have run first; otherwise the first load gets null.
 */
package com.peldator.trost2.feature.webview.detail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import app.binding.trost.ActivityTrostClientDetailBinding
import app.webview.CustomWebChromeClient
import app.webview.PopupWebChromeClient
import app.webview.TrostWebViewClient
import app.webview.WebViewJsBridge
import com.peldator.trost2.shared.feature.v3.ui.common.webview.CommonWebView

/**
 * Web page of the service opened by TrostClientNavigator (deep links with openweb, OneLink, the
 * main tabs' search). Community pages load after their token, others at once; pulling down
 * reloads the page shown.
 */
class TrostClientDetailActivity : DetailBaseActivity<ActivityTrostClientDetailBinding>() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_METHOD = "method"
        const val EXTRA_HISTORY_BACK = "isHistoryBack"
        const val EXTRA_FROM_OPEN_WEB = "isFromOpenWeb"
        const val EXTRA_FULL_SCREEN_MODE = "isFullScreenMode"

        /**
         * method may be null and is put as such; every flag is written explicitly, so
         * getBooleanExtra defaults apply only to intents built elsewhere.
         */
        fun getIntent(
            context: Context,
            url: String,
            method: String?,
            isHistoryBack: Boolean,
            isFromOpenWeb: Boolean,
            isFullScreenMode: Boolean,
        ): Intent = Intent(context, TrostClientDetailActivity::class.java)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_METHOD, method)
            .putExtra(EXTRA_HISTORY_BACK, isHistoryBack)
            .putExtra(EXTRA_FROM_OPEN_WEB, isFromOpenWeb)
            .putExtra(EXTRA_FULL_SCREEN_MODE, isFullScreenMode)
    }

    /**
     * Null when the intent has no url extra; kept as the fallback for refresh.
     */
    private var url: String? = null

    override fun getBinding(layoutInflater: LayoutInflater): ActivityTrostClientDetailBinding =
        ActivityTrostClientDetailBinding.inflate(layoutInflater)

    /**
     * The WebView comes from the binding, so getBinding must have inflated it first.
     */
    override fun setWebView(): CommonWebView = binding.wvMindKeyDetail

    /**
     * The chrome client is set up with an image file chooser.
     */
    override fun setWebChromeClient(): CustomWebChromeClient =
        PopupWebChromeClient(this, CustomWebChromeClient.FileChooserMimeType.IMAGE, true, null)

    override fun initData() {
        url = intent.getStringExtra(EXTRA_URL)
        setHistoryBackEnabled(intent.getBooleanExtra(EXTRA_HISTORY_BACK, false))
    }

    override fun initWebView() {
        // When the client reports a finished page it stops the refresh spinner; community token
        // reissue and closing are routed back to this activity.
        webView.webViewClient = TrostWebViewClient(
            isClearHistory = ::getClearHistory,
            clearWebViewHistory = ::clearWebHistory,
            isPageFinished = {
                setPageFinished(it)
                if (it) binding.srlMindKeyDetail.isRefreshing = false
            },
            schemeNavigator = schemeNavigator,
            reloadCommunity = ::reissueCommunityToken,
            closeCommunity = ::closeActivity,
        )
        webView.webChromeClient = webChromeClient
        // The bridge is called on a WebView thread, so each callback moves to the UI thread.
        webView.addJavascriptInterface(
            WebViewJsBridge(
                onBackPressedEnabled = { runOnUiThread { setBackPressEnabled(it) } },
                onShareWord = { type, info -> runOnUiThread { navigateToQuateRex(type, info) } },
                onShowToast = { runOnUiThread { showToast(it) } },
                onHistoryBackEnabled = { runOnUiThread { setHistoryBackEnabled(it) } },
            ),
            "__TROST_APP__"
        )
        // Refresh reloads the page shown, or the intent url when the WebView has no url yet; the
        // spinner stops through isPageFinished.
        binding.srlMindKeyDetail.setOnRefreshListener { handleUrl(webView.url ?: url) }
        handleUrl(url)
    }
}
