/*
 * Declares the analytics call that page JavaScript can invoke through a bridge object.
 */
package app.webview

import android.webkit.JavascriptInterface

interface JsAnalyticsBridge {
    @JavascriptInterface
    fun fireBaseEvent(eventName: String, jsonParameters: String)
}
