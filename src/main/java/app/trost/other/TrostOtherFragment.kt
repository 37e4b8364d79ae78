package app.trost.other

import app.binding.trost.FragmentTrostOtherBinding
import com.peldator.trost2.R
import app.webview.BaseWebViewFragment
import app.webview.CustomWebChromeClient
import app.webview.PopupWebChromeClient
import com.peldator.trost2.shared.feature.v3.ui.common.webview.CommonWebView

/**
 * Community tab of the main screen. The page needs a community token: the tab asks for one when
 * it is first shown, and the main screen sets the cookies and posts the tokenised URL back here.
 */
class TrostOtherFragment : BaseWebViewFragment<FragmentTrostOtherBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_trost_other

    override fun initView() {
        binding.lifecycleOwner = viewLifecycleOwner
        // Pull-to-refresh asks for a new token for the page that is shown.
        binding.srlTrostMain.setOnRefreshListener {
            binding.srlTrostMain.isRefreshing = false
            reissueCommunityToken()
        }
    }

    override fun initWebView() {
        webView.webChromeClient = webChromeClient
    }

    override fun setWebChromeClient(): CustomWebChromeClient? {
        return context?.let {
            PopupWebChromeClient(it, CustomWebChromeClient.FileChooserMimeType.IMAGE, true, this)
        }
    }

    override fun setWebView(): CommonWebView = binding.wvTrostMain

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The page is requested once, the first time the tab is shown.
        if (menuVisible && bindingInitialized && webView.url == null) {
            openCommunity()
        }
    }
}
