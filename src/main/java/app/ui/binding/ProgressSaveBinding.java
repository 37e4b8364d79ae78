/*
 * Finds eight views under a ConstraintLayout root and passes them to the
 * CategoryTestFragmentBinding constructor. A static table gives each view id a slot, and
 * mapBindings fills a nine-slot array from the root view, with slot 0 holding the root itself.
 * There are no variables or observed fields, so binding comes down to a dirty flag: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressSaveBinding extends CategoryTestFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.form.ViewIds.container_progress, 1);
        sViewsWithIds.put(app.form.ViewIds.progressBar, 2);
        sViewsWithIds.put(app.form.ViewIds.tv_progress, 3);
        sViewsWithIds.put(app.form.ViewIds.header_bar, 4);
        sViewsWithIds.put(app.form.ViewIds.sv_container, 5);
        sViewsWithIds.put(app.form.ViewIds.container, 6);
        sViewsWithIds.put(app.form.ViewIds.barrier_controls, 7);
        sViewsWithIds.put(app.form.ViewIds.btn_save, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ProgressSaveBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView) {
        // The array size of nine covers the root in slot 0 plus the eight mapped slots, 1 to 8.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 9, sIncludes, sViewsWithIds));
    }

    private ProgressSaveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // the Barrier from slot 7 comes first and the Button from slot 8 comes second, so changing
        // the table means changing these indexes as well.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.ScrollView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears whatever tag the inflated root carried; setRootTag then records this binding on
        // the root view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Setting the flag here replaces the initial -1 and schedules the first executeBindings
        // pass right after construction.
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
