/*
 * Binds a head bar view to one scrolling container in a Fragment or Activity layout, so the bar's
 * visibility tracks whether the content has moved away from its top. Binding resolves the bar by
 * id and finds the container by searching the direct children of a root view. Some lookups fall
 * back to the inside of a SwipeRefreshLayout or to another visible, resumed fragment's view. A
 * lookup miss only logs and binds nothing. Every scroll callback reduces to a boolean passed to
 * updateHeadBarVisibility, which animates the bar between GONE and VISIBLE only when that state
 * changes.
 */
package app.headbar

import android.app.Activity
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.webkit.WebView
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.helper.AppUtils

// Shows the head bar once the scrolling content has left its top and hides it again at the top.
object HeadBarScroller {

    private fun getLogTag(): String {
        return "header-scroll"
    }

    enum class ScrollTarget {
        ScrollView,
        RecyclerView,
        WebView
    }

    /**
     * Dispatches first on the host type, then on the container kind, to a single bind function;
     * any other host throws IllegalStateException. RecyclerView paths add one more listener per
     * call, while ScrollView and WebView paths replace the view's single scroll-change listener.
     */
    fun initHeadBar(with: Any, @IdRes barId: Int, destination: ScrollTarget) {
        when (with) {
            is Fragment -> {
                when (destination) {
                    ScrollTarget.RecyclerView -> {
                        bindFragmentRecyclerHeadBar(with, barId)
                    }
                    ScrollTarget.ScrollView -> {
                        bindFragmentScrollView(with, barId)
                    }
                    ScrollTarget.WebView -> {
                        bindFragmentWebView(with, barId)
                    }
                }
            }
            is Activity -> {
                when (destination) {
                    ScrollTarget.RecyclerView -> {
                        bindActivityRecyclerHeadBar(with, barId)
                    }
                    ScrollTarget.ScrollView -> {
                        bindActivityScrollView(with, barId)
                    }
                    ScrollTarget.WebView -> {
                        bindActivityWebHeadBar(with, barId)
                    }
                }
            }
            else -> {
                throw IllegalStateException("알 수 없는 타입")
            }
        }
    }

    /**
     * For a WebView the caller already holds, so no child search runs. The listener goes on the
     * view tree observer, which fires for scroll changes anywhere in that tree, and each firing
     * rechecks this WebView's position.
     */
    fun initHeadBarWithWebview(with: Activity, @IdRes barId: Int, webview: WebView) {
        bindActivityWebView(with, barId, webview)
    }

    private fun bindActivityWebView(with: Activity, barId: Int, webview: WebView) {
        val headBarView = findHeadBar(with, barId) ?: return
        webview.viewTreeObserver.addOnScrollChangedListener {
            onWebViewScrolled(webview, headBarView)
        }
    }

    private fun onWebViewScrolled(webView: WebView, headBarView: View) {
        AppUtils.debug("scrolled")
        updateWebHeadBar(webView, headBarView)
    }

    private fun onActivityWebScrolled(webView: WebView, headBarView: View, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        updateWebHeadBar(webView, headBarView)
    }

    private fun bindActivityWebHeadBar(with: Activity, barId: Int) {
        // The layout root is taken as the first child of the window's content frame. The cast
        // throws if that child is missing or is not a ViewGroup, and this happens before the bar
        // lookup.
        val target = with.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val headBarView = findHeadBar(with, barId) ?: return
        val foundWebView = findActivityWebView(with, target) ?: return

        foundWebView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onActivityWebScrolled(foundWebView, headBarView, view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun updateWebHeadBar(webView: WebView, headBarView: View) {
        // A negative direction asks whether the content can still scroll up. That is true once it
        // is scrolled below its top, which shows the bar, and false at the top, which hides it.
        val canScroll = webView.canScrollVertically(-1)
        updateHeadBarVisibility(canScroll, headBarView)
    }

    /**
     * Rechecks only on scroll state transitions, such as a drag starting or a fling settling to
     * idle, not on every scrolled pixel. It behaves the same as the activity variant below.
     */
    internal class FragmentRecyclerScrollListener(private val headBarView: View) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            updateRecyclerHeadBar(recyclerView, headBarView)
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    internal class ActivityRecyclerScrollListener(private val headBarView: View) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            updateRecyclerHeadBar(recyclerView, headBarView)
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    private fun onFragmentScrollChanged(scrollView: ScrollView, headBarView: View, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        updateScrollHeadBar(scrollView, headBarView)
    }

    private fun onActivityScrollChanged(scrollView: ScrollView, headBarView: View, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        updateScrollHeadBar(scrollView, headBarView)
    }

    /**
     * The bar must be inside the fragment's own view, but the list may come from this fragment or
     * from another visible, resumed fragment.
     */
    private fun bindFragmentRecyclerHeadBar(with: Fragment, barId: Int) {
        val headBarView = findFragmentHeadBar(with, barId) ?: return
        val foundRecyclerView = findFragmentRecyclerView(with) ?: return
        foundRecyclerView.addOnScrollListener(FragmentRecyclerScrollListener(headBarView))
    }

    private fun bindFragmentWebView(with: Fragment, barId: Int) {
        val headBarView = findFragmentHeadBar(with, barId) ?: return
        val foundWebView = findFragmentWebView(with) ?: return
        foundWebView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onFragmentWebScrolled(foundWebView, headBarView, view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun onFragmentWebScrolled(webView: WebView, headBarView: View, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        updateWebHeadBar(webView, headBarView)
    }

    /**
     * Only the direct children of the fragment root are searched, so a ScrollView nested deeper is
     * not found.
     */
    private fun bindFragmentScrollView(with: Fragment, barId: Int) {
        val headBarView = findFragmentHeadBar(with, barId) ?: return
        val target = with.view as ViewGroup
        val foundScrollView = findScrollView(target) ?: return
        foundScrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onFragmentScrollChanged(foundScrollView, headBarView, view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun bindActivityScrollView(with: Activity, barId: Int) {
        val target = with.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val headBarView = findHeadBar(with, barId) ?: return
        val foundScrollView = findScrollView(target) ?: return
        foundScrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onActivityScrollChanged(foundScrollView, headBarView, view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun bindActivityRecyclerHeadBar(with: Activity, barId: Int) {
        val target = with.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val headBarView = findHeadBar(with, barId) ?: return
        val foundRecyclerView = findRecyclerView(target) ?: return
        foundRecyclerView.addOnScrollListener(ActivityRecyclerScrollListener(headBarView))
    }

    /**
     * The transition must begin before the visibility change: beginDelayedTransition captures the
     * parent's current layout, so the switch to VISIBLE animates over 150 ms. Siblings pushed by
     * the bar move with it. The bar's parent must be a ViewGroup.
     */
    private fun showHeadBar(headBarView: View) {
        headBarView.clearAnimation()
        val transition = AutoTransition()
        transition.duration = 150
        transition.interpolator = AccelerateInterpolator()
        val rootView = headBarView.parent as ViewGroup
        TransitionManager.beginDelayedTransition(rootView, transition)
        headBarView.visibility = View.VISIBLE
    }

    private fun updateScrollHeadBar(scrollView: ScrollView, headBarView: View) {
        val canScroll = scrollView.canScrollVertically(-1)
        updateHeadBarVisibility(canScroll, headBarView)
    }

    /**
     * The first completely visible item position is the scroll signal. A value of 0 means the top
     * row is fully shown, so the bar hides; a value such as 3 shows it. NO_POSITION (-1), returned
     * when no item is fully visible (for example with an empty list), also differs from 0 and
     * shows the bar. GridLayoutManager qualifies as a LinearLayoutManager subclass. A missing or
     * other layout manager logs a warning and leaves the bar as it is.
     */
    internal fun updateRecyclerHeadBar(recyclerView: RecyclerView, headBarView: View) {
        val manager = recyclerView.layoutManager
        val canScroll = when (manager) {
            is LinearLayoutManager -> manager.findFirstCompletelyVisibleItemPosition()
            else -> null
        }
        if (canScroll == null) {
            Log.w(getLogTag(), "RecyclerView has not LayoutManager or LayoutManager was not inherited with LinearLayoutManager")
            return
        }
        updateHeadBarVisibility(canScroll != 0, headBarView)
    }

    /**
     * Acts only on a change: the bar is shown only from GONE and hidden only from VISIBLE.
     * Repeated callbacks in the same state therefore start no new transition, and a bar left
     * INVISIBLE is never touched.
     */
    private fun updateHeadBarVisibility(canScroll: Boolean, headBarView: View) {
        if (canScroll && headBarView.visibility == View.GONE) {
            showHeadBar(headBarView)
        } else if (!canScroll && headBarView.visibility == View.VISIBLE) {
            hideHeadBar(headBarView)
        }
    }

    /**
     * Mirrors showHeadBar: the captured layout animates the collapse, and siblings slide into the
     * freed space.
     */
    private fun hideHeadBar(headBarView: View) {
        headBarView.clearAnimation()
        val transition = AutoTransition()
        transition.duration = 150
        transition.interpolator = AccelerateInterpolator()
        val rootView = headBarView.parent as ViewGroup
        TransitionManager.beginDelayedTransition(rootView, transition)
        headBarView.visibility = View.GONE
    }

    /**
     * Checks only the direct children of target and takes the first WebView, logging the child
     * list when none matches.
     */
    private fun findActivityWebView(with: Activity, target: ViewGroup): WebView? {
        Log.d(getLogTag(), "Try to find WebView.")
        val webViewFrame = target.children.filterIsInstance<WebView>().firstOrNull()
        if (webViewFrame == null) {
            Log.d(getLogTag(), "${target.children.toList()}")
        }
        if (webViewFrame != null) {
            Log.d(getLogTag(), "Found WebView.")
            return webViewFrame
        } else {
            Log.w(getLogTag(), "Can't found WebView")
            return null
        }
    }

    /**
     * Search order is the fragment root's direct children, then another visible, resumed
     * fragment's root, then the direct children of the first SwipeRefreshLayout in the fragment
     * root. If that SwipeRefreshLayout exists, its result is returned even when null, and the
     * final warning is skipped.
     */
    private fun findFragmentWebView(with: Fragment): WebView? {
        Log.d(getLogTag(), "Try to find WebView.")
        val target = with.view as ViewGroup

        val foundView = target.children.filterIsInstance<WebView>().firstOrNull()
        if (foundView == null) {
            Log.d(getLogTag(), "${target.children.toList()}")
        }
        if (foundView != null) {
            return foundView
        } else {
            val foundChildWebView = findWebViewInChildFragments(with)

            if (foundChildWebView != null) {
                return foundChildWebView
            } else {
                Log.d(getLogTag(), "Try to find SwipeRefreshLayout.")
                val refreshLayoutTarget = with.view as ViewGroup
                val refreshLayout = refreshLayoutTarget.children.filterIsInstance<SwipeRefreshLayout>().firstOrNull()
                if (refreshLayout == null) {
                    Log.d(getLogTag(), "${refreshLayoutTarget.children.toList()}")
                }
                if (refreshLayout != null) {
                    Log.d(getLogTag(), "Found SwipeRefreshLayout.")
                    val recyclerView = refreshLayout.children.filterIsInstance<WebView>().firstOrNull()
                    if (recyclerView == null) {
                        Log.d(getLogTag(), "${refreshLayout.children.toList()}")
                    }
                    return recyclerView
                } else {
                    Log.w(getLogTag(), "Can't found WebView")
                    return null
                }
            }
        }
    }


    private fun findScrollView(viewGroup: ViewGroup): ScrollView? {
        Log.d(getLogTag(), "Try to find ScrollView.")
        val foundView = viewGroup.children.filterIsInstance<ScrollView>().firstOrNull()
        if (foundView == null) {
            Log.d(getLogTag(), "${viewGroup.children.toList()}")
        }
        if (foundView != null) {
            return foundView
        } else {
            Log.w(getLogTag(), "Can't found ScrollView")
            return null
        }
    }

    /**
     * Uses the activity's supportFragmentManager list, not a child manager. The first fragment
     * other than with that is both visible and resumed supplies the view to search. A null
     * activity or no such fragment returns null. Here a view that is not a ViewGroup makes the
     * cast throw, whereas the recycler variant's safe cast yields null.
     */
    private fun findWebViewInChildFragments(with: Fragment): WebView? {
        Log.d(getLogTag(), "Looking for WebView in Child Views")
        val fragments = with.activity?.supportFragmentManager?.fragments
        fragments?.filter { it.isVisible && it.isResumed }?.toList()?.toString()?.let { Log.d(getLogTag(), it) }
        val activeChildFragmentTarget = fragments?.filter { it != with }
                ?.firstOrNull { it.isVisible && it.isResumed }?.view as ViewGroup? ?: return null
        val webview = activeChildFragmentTarget.children.filterIsInstance<WebView>().firstOrNull()

        if (webview == null) {
            Log.d(getLogTag(), "${activeChildFragmentTarget.children.toList()}")
        }
        return webview
    }

    /**
     * Looks in the fragment's own root, including inside a SwipeRefreshLayout, before trying
     * another visible, resumed fragment.
     */
    private fun findFragmentRecyclerView(with: Fragment): RecyclerView? {
        Log.d(getLogTag(), "Try to find RecyclerView.")
        val target = with.view as ViewGroup
        val foundView = findRecyclerView(target)

        if (foundView != null) {
            return foundView
        } else {
            val foundChildRecyclerView = findRecyclerInChildFragments(with)

            if (foundChildRecyclerView != null) {
                return foundChildRecyclerView
            }
        }

        Log.w(getLogTag(), "Can't found RecyclerView")
        return null
    }

    private fun findRecyclerInChildFragments(with: Fragment): RecyclerView? {
        Log.d(getLogTag(), "Looking for in Child Views")
        val activeChildFragmentTarget = with.activity?.supportFragmentManager?.fragments?.filter { it != with }
                ?.firstOrNull { it.isVisible && it.isResumed }?.view as? ViewGroup
        val recyclerView = activeChildFragmentTarget?.let { findRecyclerView(it) }

        return recyclerView
    }

    /**
     * findViewById searches the whole subtree, unlike the container lookups. The result is null
     * when the fragment has no view yet.
     */
    private fun findFragmentHeadBar(with: Fragment, barId: Int): View? {
        val headBarView = with
                .view?.findViewById<View>(barId)
        if (headBarView != null) {
            return headBarView
        } else {
            Log.w(getLogTag(), "Can't found Line")
            return null
        }
    }

    private fun findHeadBar(with: Activity, barId: Int): View? {
        val headBarView = with.findViewById<View>(barId)
        return if (headBarView != null) {
            headBarView
        } else {
            Log.w(getLogTag(), "Can't found Line")
            null
        }
    }

    /**
     * Searches at most two levels: a RecyclerView among parent's direct children, otherwise among
     * the direct children of the first SwipeRefreshLayout child. A RecyclerView inside any other
     * wrapper is not found.
     */
    private fun findRecyclerView(parent: ViewGroup): RecyclerView? {
        Log.d(getLogTag(), "Try to find RecyclerView.")
        val foundRecyclerView = parent.children.filterIsInstance<RecyclerView>().firstOrNull()

        if (foundRecyclerView == null) {
            Log.d(getLogTag(), "${parent.children.toList()}")
        }

        if (foundRecyclerView != null) {
            Log.d(getLogTag(), "Found RecyclerView in $parent")
            return foundRecyclerView
        } else {
            Log.d(getLogTag(), "Try to find SwipeRefreshLayout.")
            val recyclerViewSwipeRefreshLayout = parent.children.filterIsInstance<SwipeRefreshLayout>().firstOrNull()

            if (recyclerViewSwipeRefreshLayout == null) {
                Log.d(getLogTag(), "${parent.children.toList()}")
            }

            if (recyclerViewSwipeRefreshLayout != null) {
                Log.d(getLogTag(), "Found SwipeRefreshLayout.")
                val recyclerView = recyclerViewSwipeRefreshLayout.children.filterIsInstance<RecyclerView>().firstOrNull()
                if (recyclerView == null) {
                    Log.d(getLogTag(), "${recyclerViewSwipeRefreshLayout.children.toList()}")
                }
                return recyclerView
            } else {
                return null
            }
        }
    }

}
