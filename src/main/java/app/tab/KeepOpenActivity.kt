package app.tab

/**
 * Marks a main screen that a web page may not close: closeWebView from the page is ignored there.
 */
interface KeepOpenActivity
