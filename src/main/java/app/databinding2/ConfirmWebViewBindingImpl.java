/*
 * Binds a layout with a header, a web view and a confirm button to its parent binding class,
 * finding the three views by id and keeping the root in a private field. mapBindings fills an
 * array whose slots sViewsWithIds fixes, and the private constructor passes them on in the
 * parent's order. No variables or expressions exist, so the dirty flag only records whether a pass
 * is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class ConfirmWebViewBindingImpl extends CounselingCheckResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three ids in slots 1 to 3 plus root slot 0 give the size of 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 1);
        sViewsWithIds.put(ViewIds.web_view, 2);
        sViewsWithIds.put(ViewIds.btn_confirm, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set at first; invalidateAll in the constructor narrows it to 0x1 until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ConfirmWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing is ever reported changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing and accepts every id.
        return variableSet;
    }

    private ConfirmWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button is slot 3, header slot 1, web view slot 2, matching the puts above; a different
        // slot would fail the cast.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (com.peldator.trost2.shared.feature.base.extended.ExtendedWebView) bindings[2]
                );
        // The root is not a parent field, so it is kept here and its plain tag cleared after
        // mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Records this binding on the root view.
        setRootTag(root);

        // Marks a pass as pending and schedules it.
        invalidateAll();
    }

}
