/*
 * A NestedScrollView that reports its vertical scroll offset to an optional listener and does not
 * take touches that start on the still-visible part of its top padding.
 */
package com.dordavel.channel.plugin.android.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class PaddingNestedScrollView extends NestedScrollView {
    @Nullable
    private OnScrollPositionChangedListener listener;

    public PaddingNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public PaddingNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaddingNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollPositionChange(t);
        }
    }

    public void setListener(@Nullable OnScrollPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Top padding minus scroll is how much of the padding is still on screen. With padding 200
        // scrolled by 50, 150 px remain, so a press above y=150 returns false and is not consumed
        // by this view.
        if ((int) ev.getY() < getPaddingTop() - getScrollY() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
