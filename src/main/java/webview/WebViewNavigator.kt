package webview

/**
 * A web tab that takes the back key: the main screen asks it whether native back is allowed, then
 * closes its popup window or steps back in its history before leaving.
 */
interface WebViewNavigator {
    fun enableBackPressed(): Boolean

    fun isCreateWindow(): Boolean

    fun onCloseWindow()

    fun webViewCanGoBack(): Boolean

    fun webViewGoBack()

    fun handleWebViewBack()
}
