/*
 * Concrete data binding for the counseling time selector item, with no variables or observable
 * fields. The constructor gathers the root and three children into a four-slot array through
 * mapBindings, passes them to the parent's fields, tags the root and marks itself dirty.
 * invalidateAll, hasPendingBindings and executeBindings then share the dirtyFlags value under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

/**
 * Data binding implementation for layout select_counseling_time_selector_item
 */
public class SelectCounselingTimeSelectorItemBindingImpl extends SelectCounselingTimeSelectorItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Index 0 belongs to the root FrameLayout, so these ids take 1 to 3, and mapBindings is
        // asked for 4 slots.
        viewIdToIndex.put(ViewIds.container_card, 1);
        viewIdToIndex.put(ViewIds.tvDate, 2);
        viewIdToIndex.put(ViewIds.payment_item, 3);
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public SelectCounselingTimeSelectorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private SelectCounselingTimeSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvDate sits at slot 2 and payment_item at slot 3, but the constructor takes paymentItem
        // before tvDate, hence bindings[3] then bindings[2].
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.container.setTag(null);
        // Set root tag
        setRootTag(root);
        // Sets dirtyFlags to 1, so hasPendingBindings reports true until executeBindings resets it
        // to 0.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
