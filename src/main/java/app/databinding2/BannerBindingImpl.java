/*
 * Binds the five id-bearing views of a dialog layout into the superclass fields and runs a rebind
 * cycle that has nothing to update. The public constructor asks mapBindings to walk the root into
 * a six-slot array, with slot 0 for the root and slots 1 to 5 taken from sViewsWithIds. The
 * private constructor then casts each slot and passes it up. mDirtyFlags is the only mutable
 * state: invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under the instance lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

/**
 * Maps event_dialog_fragment onto the fields of EventDialogBinding. It declares no variables.
 */
public class BannerBindingImpl extends EventDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; the slot numbers must match the
        // indexes cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.banner, 1);
        sViewsWithIds.put(ViewIds.btn_close, 2);
        sViewsWithIds.put(ViewIds.btn_dontshow, 3);
        sViewsWithIds.put(ViewIds.guide_left, 4);
        sViewsWithIds.put(ViewIds.guide_right, 5);
    }

    public BannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // The root carries the layout tag; it is cleared once the views are bound.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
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

}
