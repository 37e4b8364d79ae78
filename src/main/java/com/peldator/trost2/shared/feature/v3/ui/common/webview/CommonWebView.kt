/*
 * A WebView that configures itself in every constructor: JavaScript, DOM storage, multiple
 * windows, no cache, and cookies including third-party ones. It also tells two optional callbacks
 * whether an enclosing pager swipe or pull-to-refresh may act. It sends false when a touch goes
 * down and true when the touch lifts or an over-scroll is clamped at an edge. Callers register the
 * callbacks through the two setters, and passing null stops the reports.
 */
package com.peldator.trost2.shared.feature.v3.ui.common.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

class CommonWebView : WebView {
    /**
     * Receives true when the parent's gesture may take over and false while the page owns the
     * touch.
     */
    private var pagerSwipeHandler: ((Boolean) -> Unit)? = null
    private var swipeRefreshHandler: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        configureSettings()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configureSettings()
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        configureSettings()
    }

    private fun configureSettings() {
        settings.apply {
            this.javaScriptEnabled = true
            this.javaScriptCanOpenWindowsAutomatically = true
            this.loadsImagesAutomatically = true
            this.useWideViewPort = true
            this.domStorageEnabled = true
            this.allowFileAccess = true
            this.loadWithOverviewMode = true
            // Every load goes to the network and ignores the HTTP cache.
            this.cacheMode = WebSettings.LOAD_NO_CACHE
            this.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // Fixed at 100 so the system font-size setting does not scale page text.
            textZoom = 100
            this.setSupportMultipleWindows(true)
            this.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Third-party cookies are enabled for this WebView instance only.
            setAcceptThirdPartyCookies(this@CommonWebView, true)
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // clampedX means the page is already at its left or right edge, so the pager may take the
        // swipe. clampedY does the same for the top or bottom edge and pull-to-refresh.
        if (clampedX) pagerSwipeHandler?.invoke(true)
        if (clampedY) swipeRefreshHandler?.invoke(true)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only DOWN and UP change the state. Other actions, such as MOVE, leave the last value in
        // place.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                pagerSwipeHandler?.invoke(false)
                swipeRefreshHandler?.invoke(false)
            }

            MotionEvent.ACTION_UP -> {
                pagerSwipeHandler?.invoke(true)
                swipeRefreshHandler?.invoke(true)
            }
        }
        // The WebView still handles the event itself, so scrolling and taps keep working.
        return super.onTouchEvent(event)
    }

    fun setPagerSwipe(handlePagerSwipe: ((Boolean) -> Unit)?) {
        this.pagerSwipeHandler = handlePagerSwipe
    }

    fun setSwipeRefreshing(handleSwipeRefreshing: ((Boolean) -> Unit)?) {
        this.swipeRefreshHandler = handleSwipeRefreshing
    }
}
