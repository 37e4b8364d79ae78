/*
 * Concrete data binding for the calendar bottom dialog, which declares no variables or observable
 * fields. Its public constructor collects the views into an array through
 * ViewDataBinding.mapBindings, passes them to the parent's fields, tags the root and marks itself
 * dirty. After that the dirty flag is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

/**
 * Data binding implementation for layout chat_select_calendar_bottom_dialog
 */
public class ChatSelectCalendarBottomDialogBindingImpl extends ChatSelectCalendarBottomDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        // Index 0 is reserved for the root view, so the ids start at 1. The array size passed to
        // mapBindings is 6: one root plus these five.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.tv_current, 1);
        viewIdToIndex.put(ViewIds.btn_prev_month, 2);
        viewIdToIndex.put(ViewIds.btn_next_month, 3);
        viewIdToIndex.put(ViewIds.container_dayweek, 4);
        viewIdToIndex.put(ViewIds.calendar, 5);
    }

    // view fields
    @NonNull
    private final ConstraintLayout rootView;


    // dirty flag
    private long dirtyFlags = -1L;

    public ChatSelectCalendarBottomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                     @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private ChatSelectCalendarBottomDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                                      Object[] bindings) {
        // Array slots do not follow the parameter order. For example, btn_next_month maps to 3, so
        // bindings[3] becomes btnNextMonth, while tv_current at 1 becomes tvCurrent, the last
        // argument.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[2]
                , (GridView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root, so the view
        // can later be mapped back to this object.
        this.rootView.setTag(null);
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
