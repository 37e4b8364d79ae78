package app.swiperefresh

import androidx.annotation.ColorRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A screen whose page is refreshed by pulling it down: the screen hands over its layout, the
 * contract colours it, shows or hides its spinner and lets the page switch the pull on and off.
 */
interface SwipeRefreshContract {

    val swipeRefreshLayout: SwipeRefreshLayout

    fun setSwipeRefreshBackgroundColor(@ColorRes color: Int) {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(color)
    }

    fun setSwipeRefreshProgressColor(@ColorRes color: Int) {
        swipeRefreshLayout.setColorSchemeResources(color)
    }

    fun showSwipeRefreshing() {
        swipeRefreshLayout.isRefreshing = true
    }

    fun hideSwipeRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    /** The pull reaches the page only while this is on (the web view turns it off while it scrolls). */
    fun setEnableSwipeRefreshing(enabled: Boolean) {
        swipeRefreshLayout.isEnabled = enabled
    }

    /** The page's own switch for the pull: off while the page handles the gesture itself. */
    fun setSwipeRefreshing(enabled: Boolean) = setEnableSwipeRefreshing(enabled)
}
