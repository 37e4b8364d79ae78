/*
 * Binds the empty-state layout. Four child views are found by id, the root ConstraintLayout is
 * kept privately, and one boolean, isEmpty, controls the root's visibility. setIsEmpty raises bit
 * 0x1 of mDirtyFlags and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings
 * clears the flags under the lock and calls PurchaseNoteBindings.setVisible on the root when
 * either bit was set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyStateBindingImpl extends SyvevoQuestionLikeEmptyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the array that mapBindings builds. The root takes
        // slot 0, so slots 1 to 4 give the array size of 5 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.iv_empty_like, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_title, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_sub_title, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_syvevo, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order: the button comes
        // from slot 4, the image from slot 1, then the text views from slots 3 and 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first executeBindings applies
        // visibility even if setIsEmpty was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 11 is handled, and any other id returns false. A null value throws
        // NullPointerException when the Boolean is unboxed for setIsEmpty.
        if (11 == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.isEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 11, the same id that setVariable accepts, before the
        // rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so a setter that runs at the same time
            // leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        boolean isEmpty = this.isEmpty;
        // Mask 0x3 covers both bits. After invalidateAll, 0x2 & 0x3 = 2; after setIsEmpty, 0x1 &
        // 0x3 = 1. Either path reapplies visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteBindings.setVisible(this.mboundView0, isEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
