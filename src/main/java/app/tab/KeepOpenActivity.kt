package app.tab

/**
 * Marks a screen that a web page's closeWebView call must not finish (the main screens that host
 * web tabs).
 */
interface KeepOpenActivity
