package webview

/**
 * Back handling of a fragment that shows a web page. The main screen asks the visible tab for it
 * before it falls through to its own exit handling.
 */
interface WebViewNavigator {

    /**
     * False while the page handles back itself; then handleWebViewBack is called instead.
     */
    fun enableBackPressed(): Boolean

    fun isCreateWindow(): Boolean

    fun onCloseWindow()

    fun webViewCanGoBack(): Boolean

    fun webViewGoBack()

    fun handleWebViewBack()
}
