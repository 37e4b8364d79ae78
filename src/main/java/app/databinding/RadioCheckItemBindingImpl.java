/*
 * Concrete binding for the radio check item layout that applies its CheckListener variable to the
 * RadioGroup. It uses two dirty bits: 0x1 marks a listener change made by setListener, and 0x2
 * marks a full invalidation. executeBindings takes a snapshot of the bits and clears them under
 * the lock. If either bit is set, it passes the group and the current listener to
 * RadioBindings.onListenCheck.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ViewIds;

public class RadioCheckItemBindingImpl extends RadioCheckItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Only tv_title is mapped by id, to slot 2. The RadioGroup reaches slot 1 through the
        // binding tag that mapBindings reads, and that tag is cleared in the constructor.
        viewIds.put(ViewIds.tv_title, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RadioCheckItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private RadioCheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag used to locate the RadioGroup, so it does not remain on the view.
        this.groupRadio.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the listener bit 0x1, so a full
                // rebind reapplies the listener even if setListener was never called.
                mDirtyFlags = 0x2L;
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
        // Only the listener variable id is accepted; any other id changes nothing and returns
        // false.
        if (app.res.BindingIds.listener == variableId) {
            setListener((app.radio.CheckListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading the flags and zeroing them in one locked step means any bit set afterwards stays
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.radio.CheckListener listener = this.listener;

        // Example: right after construction the flags are 0x2, and a setListener call makes them
        // 0x3; either value masked with 0x3 is non-zero, so the current listener, possibly null,
        // is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            app.radio.RadioBindings.onListenCheck(this.groupRadio, listener);
        }
    }

    @Override
    public void setListener(@Nullable app.radio.CheckListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Sets only the listener bit. notifyPropertyChanged then tells observers about the
            // bindable property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.res.BindingIds.listener);
        super.requestRebind();
    }
}
