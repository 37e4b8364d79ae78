/*
 * Shows a web page inside a pull-to-refresh layout and reloads it only after a token check.
 * initView hooks the pull gesture to loadUrlWithCheckToken. initWebView sets up zoom, the page
 * client, the chrome client and a JavaScript bridge named "__TROST_APP__", whose callbacks drive
 * refresh state, back handling and reloads. The first load happens in setMenuVisibility, once the
 * fragment is visible, its binding exists and no URL has been loaded. Each load reuses the current
 * URL, falling back to the home URL, and syncs cookies before it loads.
 */
package alarm

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.trost.FragmentTrostOtherBinding
import app.common.ServerUrls
import app.di.AppDependencies
import app.res2.ColorResources
import app.webview.BaseWebViewFragment as BaseWebFragment
import com.peldator.trost2.R
import app.swiperefresh.SwipeRefreshContract
import app.webview.CustomWebChromeClient
import app.webview.PopupWebChromeClient
import app.webview.TrostWebViewClient
import app.webview.WebViewJsBridge
import com.peldator.trost2.shared.feature.v3.ui.common.webview.CommonWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeClientFragment :
        BaseWebFragment<FragmentTrostOtherBinding>(), SwipeRefreshContract {

    companion object {
        fun newInstance(): HomeClientFragment {
            return HomeClientFragment()
        }
    }

    /**
     * Shared token helper taken from AppDependencies. It is read only in loadUrlWithCheckToken.
     */
    private val tokenUtil = AppDependencies.tokenUtil

    private val viewModel: HomeClientViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_trost_other


    override fun initView() {
        binding.lifecycleOwner = viewLifecycleOwner

        // Pulling to refresh goes through the token check rather than a plain reload, so a refresh
        // can pick up a reissued token.
        binding.srlTrostMain.setOnRefreshListener { loadUrlWithCheckToken() }
        setSwipeRefreshBackgroundColor(ColorResources.c_ffffff)
        setSwipeRefreshProgressColor(ColorResources.c_151515)
    }

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.srlTrostMain

    override fun initWebView() {

        webView.setBackgroundColor(
                ContextCompat.getColor(
                        webView.context,
                        ColorResources.c_ffffff,
                )
        )

        // WebViewの設定 BuiltInZoomControls
        val settings = webView.settings
        // Pinch zoom is enabled, while the on-screen zoom buttons stay hidden because
        // displayZoomControls is false.
        settings.builtInZoomControls = true
        settings.setSupportZoom(true)
        settings.displayZoomControls = false

        // WebViewの設定 WebViewClient
        webView.webViewClient = TrostWebViewClient(
                isClearHistory = ::clearHistory,
                clearWebViewHistory = ::clearWebHistory,
                isPageFinished = {
                    handleWebPageState(
                            it,
                            ::showSwipeRefreshing,
                            ::hideSwipeRefreshing,
                    )
                },
                schemeNavigator = schemeNavigator,
                reloadCommunity = ::reissueCommunityToken,
                closeCommunity = ::finishActivity
        )

        // WebViewの設定 WebChromeClient
        webView.webChromeClient = webChromeClient

        // addJavascriptInterface
        webView.addJavascriptInterface(
                WebViewJsBridge(
                        onBackPressedEnabled = { setSwipeRefreshing(it) },
                        onShareWord = ::navigateQuateRex,
                        onShowToast = ::showToast,
                        onHistoryBackEnabled = { backPressEnabled = it },
                        onShowKeyboard = ::loadUrlWithCheckToken
                ),
                "__TROST_APP__"
        )

        // setEnableSwipeRefreshing
        webView.setSwipeRefreshing { setEnableSwipeRefreshing(it) }
    }

    /**
     * Returns null when the fragment has no context. Otherwise it builds a chrome client whose
     * file chooser accepts images.
     */
    override fun setWebChromeClient(): PopupWebChromeClient? {
        return context?.let {
            PopupWebChromeClient(it, CustomWebChromeClient.FileChooserMimeType.IMAGE, true, this)
        }
    }

    fun loadUrlWithCheckToken() {
        // The scope belongs to the view lifecycle, so a pending load is cancelled when the view is
        // destroyed. Main.immediate runs the block at once if the caller is already on the main
        // thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // The URL is captured before the token check. On a first load webView.url is null, so
            // the home URL is used; on a refresh the current page is reloaded.
            val url = webView.url ?: ServerUrls.TROST_HOME_URL
            // the token callback is not suspending, so the load runs in a new coroutine of this scope
            tokenUtil.checkToken {
                launch {
                    // The load waits until the cookies carry the checked token.
                    syncCookies()
                    loadUrl(url)
                }
            }
        }
    }

    override fun setWebView(): CommonWebView = binding.wvTrostMain


    /**
     * Fragment adapters can call setMenuVisibility before the view exists, so the
     * bindingInitialized check keeps webView from being touched too early.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // 画面が表示可能になった場合にWebViewがロードされていない場合のみ loadUrlWithCheckToken() を呼ぶ
        if (menuVisible && bindingInitialized && webView.url == null) {
            loadUrlWithCheckToken()
        }
    }
}
