/*
 * Concrete binding for a layout whose root is a LinearLayout with eight id-bearing child views and
 * no variables. A static table maps each id to a slot. The public constructor has mapBindings fill
 * a nine-slot array from the inflated tree, and the private constructor passes slots 1 to 8 to the
 * superclass and keeps slot 0 as the root. Dirty state is a single flag: invalidateAll sets it and
 * schedules a rebind, executeBindings only clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HoldSettingBinding extends HoldSettingActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings walks the inflated tree and stores each view with a listed id in its slot.
        // For example, holdsetting_check goes to bindings[3], which the constructor passes as the
        // first CheckBox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.R.id.holdsetting_back_btn, 1);
        sViewsWithIds.put(com.peldator.trost2.R.id.holdsetting_layout_check, 2);
        sViewsWithIds.put(com.peldator.trost2.R.id.holdsetting_check, 3);
        sViewsWithIds.put(com.peldator.trost2.R.id.holdsetting_layout_password, 4);
        sViewsWithIds.put(com.peldator.trost2.R.id.holdsetting_txt_password, 5);
        sViewsWithIds.put(com.peldator.trost2.R.id.fingerprint_container, 6);
        sViewsWithIds.put(com.peldator.trost2.R.id.holdsetting_layout_fingerprint, 7);
        sViewsWithIds.put(com.peldator.trost2.R.id.holdsetting_fingerprint_check, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 so the binding reads as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HoldSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root at 0 plus the eight ids above at 1 to 8. The count must exceed
        // the highest slot used, here 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HoldSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[6]
        // (fingerprint_container) comes first. Each cast throws a ClassCastException if the
        // layout's view type for that id changes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root, which has no entry in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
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
        // Any variableId is accepted, and true is returned without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so executing only clears the flag.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
