/*
 * Concrete data binding for the right-hand services item, which has no variables or observable
 * fields. The constructor has mapBindings gather the root and three children into a four-slot
 * array, hands them to the parent's fields, tags the root and marks itself dirty. From then on,
 * dirtyFlags alone records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

/**
 * Data binding implementation for layout chatroom_right_services
 */
public class ChatroomRightServicesBindingImpl extends ChatroomRightServicesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Slot 0 is the root, so the ids start at 1; mapBindings is then called with 4, the root
        // plus these three.
        viewIdToIndex.put(ViewIds.tv_title, 1);
        viewIdToIndex.put(ViewIds.tv_submit_status, 2);
        viewIdToIndex.put(ViewIds.iv_arrow, 3);
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public ChatroomRightServicesBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private ChatroomRightServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, which becomes btnItem. tv_title at 1 becomes tvTitle, the last
        // argument, because slots 1 to 3 and the parameters run in opposite order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // btnItem is the root, so this clears the root's tag before setRootTag attaches this
        // binding to it.
        this.btnItem.setTag(null);
        // Set root tag
        setRootTag(root);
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
