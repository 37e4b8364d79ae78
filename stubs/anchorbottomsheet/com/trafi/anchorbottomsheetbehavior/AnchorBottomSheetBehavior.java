// Stand-in for AnchorBottomSheetBehavior (com.trafi.anchorbottomsheetbehavior), which no registry
// here serves. It is material's BottomSheetBehavior with one more stop, the anchored state, which
// is material's half-expanded state placed at the anchor offset (the sheet's top, from the
// parent's top). Callbacks are told the old state as well as the new one.
package com.trafi.anchorbottomsheetbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class AnchorBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public static final int STATE_DRAGGING = BottomSheetBehavior.STATE_DRAGGING;
    public static final int STATE_SETTLING = BottomSheetBehavior.STATE_SETTLING;
    public static final int STATE_EXPANDED = BottomSheetBehavior.STATE_EXPANDED;
    public static final int STATE_COLLAPSED = BottomSheetBehavior.STATE_COLLAPSED;
    public static final int STATE_HIDDEN = BottomSheetBehavior.STATE_HIDDEN;
    public static final int STATE_ANCHORED = BottomSheetBehavior.STATE_HALF_EXPANDED;

    private int anchorOffset;
    private boolean skipAnchored;

    public AnchorBottomSheetBehavior() {
        super();
        init();
    }

    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFitToContents(false);
        // A skip set while anchored takes effect once the sheet has settled elsewhere.
        super.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == STATE_EXPANDED || newState == STATE_COLLAPSED || newState == STATE_HIDDEN) {
                    applySkipAnchored();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    /** The sheet's top, from the parent's top, when it is anchored. */
    public void setAnchorOffset(int offset) {
        anchorOffset = offset;
    }

    public int getAnchorOffset() {
        return anchorOffset;
    }

    /**
     * Skipping the anchor makes drags settle only expanded or collapsed (material's fit-to-contents
     * mode, which has no half-expanded stop).
     */
    public void setSkipAnchored(boolean skip) {
        skipAnchored = skip;
        if (getState() != STATE_ANCHORED && getState() != STATE_SETTLING && getState() != STATE_DRAGGING) {
            applySkipAnchored();
        }
    }

    private void applySkipAnchored() {
        if (isFitToContents() != skipAnchored) {
            setFitToContents(skipAnchored);
        }
    }

    public void setAllowUserDragging(boolean allow) {
        setDraggable(allow);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        int parentHeight = parent.getHeight();
        if (anchorOffset > 0 && anchorOffset < parentHeight) {
            setHalfExpandedRatio(1f - (float) anchorOffset / parentHeight);
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public void addBottomSheetCallback(@NonNull final BottomSheetCallback callback) {
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            private int oldState = getState();

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                int previous = oldState;
                oldState = newState;
                callback.onStateChanged(bottomSheet, previous, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> AnchorBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof AnchorBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior");
        }
        return (AnchorBottomSheetBehavior<V>) behavior;
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int oldState, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }
}
