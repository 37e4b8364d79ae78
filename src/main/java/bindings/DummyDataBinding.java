/*
 * Binds a layout with no variables, so its only work is tracking whether a rebind is pending.
 * invalidateAll sets mDirtyFlags and asks for a rebind, executeBindings clears it and
 * hasPendingBindings reports it, each under the object's lock.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for databinding_dummy, the empty layout that keeps data binding switched on in the
 * core.android module. It declares no variables and binds only its root.
 */
public class DummyDataBinding extends ViewDataBinding {

    public DummyDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given one slot, which holds the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DummyDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
