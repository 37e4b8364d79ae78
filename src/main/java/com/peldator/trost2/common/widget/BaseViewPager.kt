/*
 * Wraps a ViewPager so that swiping can be switched off at runtime, and adds one-step paging from
 * code. While scrollEnabled is false, both touch hooks return false, so the pager neither
 * intercepts its children's gestures nor consumes its own. pageNext and pagePrev still move it.
 */
package com.peldator.trost2.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class BaseViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var scrollEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (this.scrollEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (this.scrollEnabled) super.onTouchEvent(event) else false
    }

    /**
     * Go to the next page
     */
    fun pageNext(animate: Boolean = true) {
        // Without an adapter nothing moves, and on the last page (index count - 1) the call is a
        // no-op. For example, with 3 pages it stops at index 2.
        if (adapter != null && currentItem < adapter!!.count - 1) {
            setCurrentItem(currentItem + 1, animate)
        }
    }

    /**
     * Go to the previous page
     */
    fun pagePrev(animate: Boolean = true) {
        if (currentItem > 0) {
            setCurrentItem(currentItem - 1, animate)
        }
    }

    fun setPagingEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }
}
