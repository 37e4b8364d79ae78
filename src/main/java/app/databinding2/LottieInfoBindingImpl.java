/*
 * Concrete binding for an info screen whose root is a ConstraintLayout holding a title, a close
 * button, a Lottie animation view, a content title and a go-to-market Button. The constructor maps
 * the view tree once, passes the child views to the MarketReviewFinishActivityBinding superclass
 * and schedules a first pass. The class has no variables or observed fields, so each pass only
 * clears the dirty flags.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LottieInfoBindingImpl extends MarketReviewFinishActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 5 of the bindings array; slot 0 holds the root view, which
        // is stored below as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.title, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_close, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.lottie, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_content_title, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_go_to_market, 5);
    }
    // pending rebind flags; -1 until the first binding pass
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LottieInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree under root once and collects six views: the root at index 0 and the five
        // ids above at indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LottieInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order of the superclass constructor's view parameters; for
        // example, slot 2 (btn_close) comes first and slot 1 (title) comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings read, and setRootTag
        // then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used here; any non-zero value makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are bound to data, so a pass only clears the flags until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
