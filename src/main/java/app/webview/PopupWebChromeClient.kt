/*
 * Lets pages open a second window by creating a full-size CommonWebView on top of the activity's
 * content view, and removes it when the page closes that window. The windowOpen flag and
 * popupWebView2 track the window and are exposed through isCreateWindow and getPopupWebView.
 */
package app.webview

import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.common.Logger
import app.extension.getActivityContext
import com.peldator.trost2.shared.feature.v3.ui.common.webview.CommonWebView

// 웹뷰 팝업 대응 관련
class PopupWebChromeClient constructor(
    private val mContext: Context,
    fileChooserMimeType: CustomWebChromeClient.FileChooserMimeType,
    isMultiFileUpload: Boolean,
    fragment: Fragment?,
) : CustomWebChromeClient(mContext, fileChooserMimeType, isMultiFileUpload, fragment) {
    private var windowOpen = false
    private var popupWebView2: WebView? = null

    override fun getPopupWebView(): WebView? {
        return popupWebView2
    }

    override fun isCreateWindow(): Boolean {
        return windowOpen
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)

        val activity = mContext.getActivityContext()
        activity?.window?.decorView
            ?.findViewById<ViewGroup?>(android.R.id.content)
            ?.removeView(window)
        // The window is detached from the layout before it is stopped and destroyed, and both
        // tracking fields are reset afterwards.
        window?.stopLoading()
        window?.removeAllViews()
        window?.destroy()
        windowOpen = false
        popupWebView2 = null

        Logger.info("onCloseWindow")
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        val webView = CommonWebView(mContext).apply {
            webViewClient = AppWebViewClient()
            // The popup gets a plain CustomWebChromeClient rather than this class, so windows it
            // opens are not routed through here.
            webChromeClient = CustomWebChromeClient(context)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        popupWebView2 = webView
        val activity = mContext.getActivityContext()
        activity?.window?.decorView?.findViewById<ViewGroup?>(android.R.id.content)?.addView(popupWebView2)
        (resultMsg?.obj as? WebView.WebViewTransport)?.webView = popupWebView2
        resultMsg?.sendToTarget()

        windowOpen = true

        Logger.info("onCreateWindow")
        return true
    }
}
