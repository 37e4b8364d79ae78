/*
 * Fills the five view fields of CategoryItemDialogBinding for a layout whose root is a
 * ConstraintLayout. A static table gives each view id a slot, mapBindings fills an array of those
 * slots from the root view, and the private constructor casts the slots into the superclass fields
 * and the root. There are no variables, so the only state is mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NumberPickerDialogBinding extends CategoryItemDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root, so view slots start at 1. The array size of 6 passed to
        // mapBindings must be larger than the highest slot, which is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.form.ViewIds.tv_title, 1);
        sViewsWithIds.put(app.form.ViewIds.picker_items, 2);
        sViewsWithIds.put(app.form.ViewIds.line_upper, 3);
        sViewsWithIds.put(app.form.ViewIds.line_lower, 4);
        sViewsWithIds.put(app.form.ViewIds.btn_confirm, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public NumberPickerDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    private NumberPickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no fields are observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.NumberPicker) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Returns true for any id without storing the value, because this binding has no variable
        // fields to update.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
