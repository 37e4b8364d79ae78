/*
 * Concrete binding for the review-finish bottom sheet. The constructor has mapBindings walk the
 * inflated tree into a six-slot array: the root goes in slot 0 and the five id'd views go in the
 * slots set by sViewsWithIds. The constructor then hands them to the base class. No expressions
 * are bound, so the dirty flags only mark a pending first rebind until executeBindings clears
 * them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MarketReviewFinishBottomsheetBindingImpl extends MarketReviewFinishBottomsheetBinding {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers decide the array indexes read in the private constructor; for
        // example, btn_cancel is slot 4, which becomes btnCancel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_title, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_content, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.container_image, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_cancel, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_select, 5);
    }       @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single 0x1
     * bit.
     */
    private long dirtyFlags = -1L;

    public MarketReviewFinishBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MarketReviewFinishBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping has located it, and setRootTag then stores this
        // binding on the root so it can be found from the view again.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
