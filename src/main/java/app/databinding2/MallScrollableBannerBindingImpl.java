/*
 * Concrete binding for a container layout that holds one RecyclerView and accepts three variables:
 * a scrollable banner model, a position and a click handler. setVariable routes ids 12, 19 and 15
 * to the matching setter. Each setter only stores the value in the superclass field, so it raises
 * no dirty flag and requests no rebind. executeBindings just clears the flags and updates no view
 * from these variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.ItemClickHandler;

public class MallScrollableBannerBindingImpl extends MallListContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView takes slot 1 and the root takes slot 0, hence the array size of 2 given
        // to mapBindings.
        sViewsWithIds.put(com.peldator.trost2.ViewIds.rv_items, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MallScrollableBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MallScrollableBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only flag this class sets. Any nonzero value makes hasPendingBindings
                // return true until executeBindings clears it.
                mDirtyFlags = 0x8L;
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
        // Id 12 must carry a MallScrollableImageBannerUiModel or the cast throws
        // ClassCastException. Id 19 is unboxed to int, so a null value throws
        // NullPointerException.
        if (12 == variableId) {
            setItem((com.peldator.trost2.domain.mall.MallScrollableImageBannerUiModel) variable);
        }
        else if (19 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setListener((ItemClickHandler) variable);
        }
        else {
            // Ids other than 12, 19 and 15 leave every field unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.peldator.trost2.domain.mall.MallScrollableImageBannerUiModel Item) {
        // Only stores the model. The view is not refreshed, and hasPendingBindings is unaffected.
        this.item = Item;
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
    }
    @Override
    public void setListener(@Nullable ItemClickHandler Listener) {
        this.listener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears whatever flag is set under the lock; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
