/*
 * Binds the views of a layout with a LinearLayout root into the fields of
 * WorriedStoryContentBinding, and runs a data binding cycle that updates no views. mapBindings
 * fills a 9-slot array using sViewsWithIds, and the private constructor casts each slot for the
 * superclass. mDirtyFlags, guarded by the instance lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class WorriedStoryBinding2 extends WorriedStoryContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 8; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.txt_write_worried_info, 1);
        sViewsWithIds.put(ViewIds.btn_tip, 2);
        sViewsWithIds.put(ViewIds.progress_write_worried_story, 3);
        sViewsWithIds.put(ViewIds.txt_count, 4);
        sViewsWithIds.put(ViewIds.txt_count_holder, 5);
        sViewsWithIds.put(ViewIds.edit_story, 6);
        sViewsWithIds.put(ViewIds.container_find_partner, 7);
        sViewsWithIds.put(ViewIds.btn_find_partner, 8);
    }
    @NonNull
    private final android.widget.LinearLayout root;

    public WorriedStoryBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WorriedStoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type: bindings[8], from btn_find_partner, is a TextView
        // here, and a different view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root, kept as a LinearLayout; clearing its tag and calling setRootTag
        // leave this binding recorded on the root.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 1 and schedules the first executeBindings.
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
        // Returns true for every id without storing anything.
        return true;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending rebind; nothing is written to any view.
            mDirtyFlags = 0;
        }
    }

}
