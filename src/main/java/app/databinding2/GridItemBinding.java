/*
 * Binds a grid item layout in which only the root ConstraintLayout is mapped, into slot 0 of a
 * one-slot array. The two setters store the grid item and click handler in fields held by the
 * superclass; they set no dirty bit and request no rebind. executeBindings only clears the dirty
 * flags, so hasPendingBindings turns false after a pass, and no view is changed from the stored
 * values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GridItemBinding extends MallGridContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root is the only mapped view; with both the include and
        // id tables null, mapBindings finds the root only through its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must run after the fields are assigned, because it schedules a pass that may read
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces all bits with the single full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 9 and 13 are handled; any other id returns false so the caller knows this binding
        // does not own that variable.
        if (9 == variableId) {
            setGridItem((com.peldator.trost2.domain.mall.data.GridItems) variable);
        } else if (13 == variableId) {
            setItemClickListener((app.listener.ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGridItem(@Nullable com.peldator.trost2.domain.mall.data.GridItems GridItem) {
        // Only stores the value, with no dirty bit and no requestRebind.
        this.gridItem = GridItem;
    }

    @Override
    public void setItemClickListener(@Nullable app.listener.ItemClickHandler ItemClickListener) {
        this.itemClickListener = ItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit; no view is touched here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
