/*
 * A ViewPager whose touch paging can be switched off, plus helpers that step one page forward or
 * back from code. Both touch overrides hand events to ViewPager only while scrollEnabled is true,
 * and setPagingEnabled simply sets that flag.
 */
package com.peldator.trost2.core.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class BaseViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * While false, both touch overrides return false, so swipes neither steal events from children
     * nor move pages; pageNext and pagePrev still change pages.
     */
    var scrollEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Stops at the last page: with 3 pages and currentItem 2, the check 2 < 2 fails and nothing
     * happens; with no adapter it does nothing.
     */
    fun pageNext(smooth: Boolean = true) {
        if (adapter != null) {
            if (currentItem < adapter!!.count - 1) {
                setCurrentItem(currentItem + 1, smooth)
            }
        }

    }

    /**
     * At page 0 this does nothing, and unlike pageNext it does not check for an adapter.
     */
    fun pagePrev(smooth: Boolean = true) {
        if (currentItem > 0) {
            setCurrentItem(currentItem - 1, smooth)
        }
    }

    fun setPagingEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }
}
