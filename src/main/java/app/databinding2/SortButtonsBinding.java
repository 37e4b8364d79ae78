/*
 * Binds a layout with a ConstraintLayout root and three buttons found by id, and holds no
 * variables. The public constructor has mapBindings gather four views, and the private one passes
 * the three buttons to the parent and keeps the root. After invalidateAll queues the first rebind,
 * executeBindings only resets the dirty flags, so no view is ever updated from data here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class SortButtonsBinding extends SyveVoQuestionPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow slot 0, the root, which is why the array size passed to mapBindings
        // is 4.
        sViewsWithIds.put(ViewIds.btn_popular, 1);
        sViewsWithIds.put(ViewIds.btn_latest, 2);
        sViewsWithIds.put(ViewIds.btn_comment, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SortButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SortButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the buttons in reverse slot order, 3, 2 then 1, so renumbering
        // sViewsWithIds would require changing these indices too.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings clears
                // it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
