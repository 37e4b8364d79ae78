/*
 * Concrete binding for a layout whose only bound view is a root FrameLayout, with no variables and
 * no observed fields. The public constructor has mapBindings fill a one-slot array from the root.
 * The private one takes slot 0 as the root, clears its tag, tags the root with this binding and
 * schedules a first rebind. mDirtyFlags starts at -1; after that invalidateAll sets it to 1 and
 * executeBindings sets it to 0. hasPendingBindings reports whether it is non-zero.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrameLayoutBinding extends SyveVoQuestionMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts at -1 so the binding reads as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FrameLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already read this view's tag to place it in slot 0; clearing it
        // afterwards frees the tag.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that later lookups of the binding for that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes lock on this binding, so invalidateAll and executeBindings see a consistent
        // value even when called from different threads.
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
        // Any variableId is accepted, and true is returned without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no change ever arrives here to
        // handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so executing only clears the flag and hasPendingBindings turns
        // false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
