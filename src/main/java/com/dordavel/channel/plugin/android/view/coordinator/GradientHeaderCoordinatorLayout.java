/*
 * Places content below a header view and paints a diagonal linear gradient behind that header, in
 * colors taken from the bound plugin. addView sorts the children: the first AppBarLayout becomes
 * the header, and its height drives headerHeight. The first NestedScrollView and any other wrapped
 * content get that height as top padding, so they start below the header. Scroll positions go to
 * an OnNestedScrollChangeListener together with the header height. In fullscreen mode the
 * status-bar inset is added both to this view's top padding and to the painted height.
 */
package com.dordavel.channel.plugin.android.view.coordinator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.Plugin;
import com.dordavel.channel.plugin.android.selector.PluginSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.Views;

import java.util.ArrayList;
import java.util.List;

public class GradientHeaderCoordinatorLayout extends FrameLayout {
    static final String TAG = "GradientHeader";
    @Nullable
    private Paint backgroundPaint;
    /**
     * These are the gradient's start and end colors, replaced whenever the bound plugin reports
     * new colors.
     */
    private int themeColor = Color.BLACK;
    private int gradientColor = Color.WHITE;

    /**
     * This holds the last insets received in fullscreen mode; once set, its top inset is added to
     * the top padding and to the painted height.
     */
    @Nullable
    private WindowInsetsCompat mLastInsets;
    private Context context;

    @Nullable
    private AppBarLayout appBarLayout;
    @Nullable
    private NestedScrollView nestedScrollView;
    @Nullable
    OnNestedScrollChangeListener onNestedScrollChangeListener;

    @Nullable
    private Binder binder;

    /**
     * These views have their top padding kept equal to headerHeight, while their other paddings
     * are left as they were.
     */
    private List<View> paddingEffectiveViews = new ArrayList<>();
    private int headerHeight = 0;

    @Nullable
    private OnApplyWindowInsetsListener mApplyWindowInsetsListener;

    public GradientHeaderCoordinatorLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GradientHeaderCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GradientHeaderCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == null) return;

        // The layout inflated in init is added as is; without this check it would be wrapped like
        // any other content.
        if (child.getId() == R.id.ch_rootGradientHeaderCoordinator) {
            super.addView(child, index, params);
            return;
        }

        if (child instanceof AppBarLayout) {
            if (appBarLayout == null) {
                appBarLayout = (AppBarLayout) child;
                appBarLayout.setBackgroundColor(Color.TRANSPARENT);
                appBarLayout.setFitsSystemWindows(false);

                // This runs after every layout pass but acts only when the header height changed,
                // so the padding change it causes does not keep re-triggering it.
                appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    if (appBarLayout != null && appBarLayout.getHeight() != headerHeight) {
                        refreshHeaderHeight(appBarLayout.getHeight());
                        if (nestedScrollView != null && onNestedScrollChangeListener != null) {
                            // It re-notifies with the current scroll so the listener sees the new
                            // header height without waiting for a scroll.
                            onNestedScrollChangeListener.onScrollChange(nestedScrollView.getScrollY(), appBarLayout.getHeight());
                        }
                    }
                });

                super.addView(child, index, params);
                invalidate();
            } else {
                // Any AppBarLayout after the first is logged and never added.
                Log.e(TAG, "AppBarLayout can handle only one");
            }

        } else if (child instanceof NestedScrollView) {
            if (nestedScrollView == null) {
                nestedScrollView = (NestedScrollView) child;
                // The cast selects NestedScrollView's own listener type, since a bare lambda would
                // match View's listener too.
                nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (onNestedScrollChangeListener != null) {
                        onNestedScrollChangeListener.onScrollChange(scrollY, headerHeight);
                    }
                });
                super.addView(child, index, params);
                appendPaddingEffectiveViews(child);
            } else {
                Log.e(TAG, "NestedScrollView can handle only one");
            }

        } else if (child instanceof OverlayView) {
            // An OverlayView is added unwrapped and gets no header padding.
            super.addView(child, index, params);
        } else {
            // Any other child goes into a full-size FrameLayout, and the wrapper rather than the
            // child receives the header padding.
            FrameLayout extraContainer = new FrameLayout(context);
            extraContainer.addView(child, index, params);
            super.addView(extraContainer, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            appendPaddingEffectiveViews(extraContainer);
        }
    }

    private void appendPaddingEffectiveViews(View view) {
        paddingEffectiveViews.add(view);
        // The current height is applied at once, so a view added after the header was measured
        // starts in place.
        applyContentPadding();
    }

    private void refreshColor(int themeColor, int gradientColor) {
        this.themeColor = themeColor;
        this.gradientColor = gradientColor;
        applyPaint();
        invalidate();
    }

    private void applyPaint() {
        applyPaint(getBackgroundHeight());
    }

    private void refreshHeaderHeight(int height) {
        // headerHeight is stored first because both applyPaint and applyContentPadding read it.
        headerHeight = height;
        applyPaint();
        applyContentPadding();
        invalidate();
    }

    private void applyContentPadding() {
        for (View view : paddingEffectiveViews) {
            view.setPadding(view.getPaddingLeft(), headerHeight, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    @Initializer
    private void init(Context context) {
        // The context is stored before inflation because addView needs it to build wrapper
        // containers.
        this.context = context;
        // A FrameLayout skips onDraw unless told otherwise, and onDraw paints the gradient.
        setWillNotDraw(false);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated root passes through addView above.
        inflater.inflate(R.layout.ch_plugin_layout_gradient_header_coordinator, this, true);
        if (Views.isFullscreenSupporting()) {
            setFitsSystemWindows(true);
            setupForInsets();
        }
    }

    private void setupForInsets() {
        if (ViewCompat.getFitsSystemWindows(this)) {
            if (mApplyWindowInsetsListener == null) {
                mApplyWindowInsetsListener = (v, newInsets) -> {
                    applyInsets(newInsets);
                    return newInsets;
                };
            }
            ViewCompat.setOnApplyWindowInsetsListener(this, mApplyWindowInsetsListener);
            // These flags let content lay out behind the status bar, which the inset padding then
            // offsets.
            setSystemUiVisibility(
                    SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(this, null);
        }
    }

    private void applyInsets(WindowInsetsCompat insets) {
        mLastInsets = insets;
        // Zero padding goes through the setPadding override below, which turns it into a top
        // padding equal to the status-bar inset.
        setPadding(0, 0, 0, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before the children are drawn, so the gradient lies beneath them.
        drawBackground(canvas);
    }

    protected void drawBackground(Canvas canvas) {
        if (backgroundPaint != null) {
            canvas.drawRect(0, 0, getWidth(), getBackgroundHeight(), backgroundPaint);
        }
    }

    protected int getBackgroundHeight() {
        // For example, a 168 px header and a 72 px status bar give a 240 px painted rectangle.
        return mLastInsets != null ? headerHeight + mLastInsets.getSystemWindowInsetTop() : headerHeight;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (mLastInsets != null) {
            // Every top padding set on this view, by any caller, is increased by the inset.
            super.setPadding(left, top + mLastInsets.getSystemWindowInsetTop(), right, bottom);
        } else {
            super.setPadding(left, top, right, bottom);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The binder is kept so the color subscription can be released when the view is detached.
        binder = PluginSelector.bindPlugin((Plugin plugin) -> {
            if (plugin != null) {
                refreshColor(plugin.getBackgroundColor(), plugin.getGradientColor());
                invalidate();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
        paddingEffectiveViews.clear();
    }

    public void setOnNestedScrollChangeListener(@Nullable OnNestedScrollChangeListener onNestedScrollChangeListener) {
        this.onNestedScrollChangeListener = onNestedScrollChangeListener;
    }

    protected void applyPaint(int height) {
        // Until there is a positive height nothing is built, and while backgroundPaint stays null
        // drawBackground paints nothing.
        if (height <= 0)
            return;

        // The gradient runs from the top-left corner to the bottom-right of the painted area,
        // using the width measured at the time of the call; CLAMP holds the end colors beyond it.
        final LinearGradient gradient =
                new LinearGradient(
                        0f,
                        0f,
                        getMeasuredWidth(),
                        height,
                        themeColor,
                        gradientColor,
                        Shader.TileMode.CLAMP
                );

        // The Paint is created once and only its shader is replaced on later calls.
        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
        }
        backgroundPaint.clearShadowLayer();
        backgroundPaint.setShader(gradient);
    }
}
