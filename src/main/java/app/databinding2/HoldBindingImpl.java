/*
 * Finds the lock screen's twenty views that carry ids, plus its root LinearLayout, through
 * ViewDataBinding.mapBindings, and passes them to the HoldBinding constructor cast to ImageView or
 * TextView. The root is kept in mboundView0 with its tag cleared, the root is tagged with this
 * binding, and invalidateAll schedules a first pass. With no variables or observed fields, that
 * pass only resets mDirtyFlags, which hasPendingBindings reports on.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

/**
 * Binding for the lock screen. It maps 20 id-holding views plus the root LinearLayout and
 * binds no variables.
 */
public class HoldBindingImpl extends HoldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are ViewIds constants and values are slots 1 to 20, each matching the cast at the
        // same index in the constructor. The two must stay in step, because a mismatch hands a
        // view to the wrong HoldBinding field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.btn_back, 1);
        sViewsWithIds.put(ViewIds.hold_num_0, 2);
        sViewsWithIds.put(ViewIds.hold_num_1, 3);
        sViewsWithIds.put(ViewIds.hold_num_2, 4);
        sViewsWithIds.put(ViewIds.hold_num_3, 5);
        sViewsWithIds.put(ViewIds.hold_num_4, 6);
        sViewsWithIds.put(ViewIds.hold_num_5, 7);
        sViewsWithIds.put(ViewIds.hold_num_6, 8);
        sViewsWithIds.put(ViewIds.hold_num_7, 9);
        sViewsWithIds.put(ViewIds.hold_num_8, 10);
        sViewsWithIds.put(ViewIds.hold_num_9, 11);
        sViewsWithIds.put(ViewIds.hold_num_cancel, 12);
        sViewsWithIds.put(ViewIds.hold_pw_1, 13);
        sViewsWithIds.put(ViewIds.hold_pw_2, 14);
        sViewsWithIds.put(ViewIds.hold_pw_3, 15);
        sViewsWithIds.put(ViewIds.hold_pw_4, 16);
        sViewsWithIds.put(ViewIds.hold_text, 17);
        sViewsWithIds.put(ViewIds.hold_title, 18);
        sViewsWithIds.put(ViewIds.hold_x, 19);
        sViewsWithIds.put(ViewIds.tv_info_notice, 20);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit; the constructor's invalidateAll call narrows it to 0x1 before
     * construction ends.
     */
    private long mDirtyFlags = -1L;

    public HoldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 and the twenty mapped views at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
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
        // Every id is reported as set, yet nothing is stored and no view changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observable is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the whole pass. After it, hasPendingBindings returns false
                // until the next invalidateAll.
                mDirtyFlags = 0;
        }
    }
}
