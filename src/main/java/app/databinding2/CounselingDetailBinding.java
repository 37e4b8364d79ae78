/*
 * Binds the views of a counseling detail layout into the fields of
 * CounselingSummaryActivityBinding, and runs a data binding cycle that updates no views. The
 * public constructor has ViewDataBinding.mapBindings walk the inflated tree into a 22-slot array,
 * using sViewsWithIds to give each view id its slot. The private constructor then casts each slot
 * to its view type and hands the views to the superclass. mDirtyFlags, guarded by the instance
 * lock, is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, so
 * a rebind counts as pending only until the framework runs it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class CounselingDetailBinding extends CounselingSummaryActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take 1 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_header, 1);
        sViewsWithIds.put(ViewIds.btn_back, 2);
        sViewsWithIds.put(ViewIds.tv_title, 3);
        sViewsWithIds.put(ViewIds.tv_counseling_info, 4);
        sViewsWithIds.put(ViewIds.edit_this_time, 5);
        sViewsWithIds.put(ViewIds.edit_next_time, 6);
        sViewsWithIds.put(ViewIds.edit_to_client, 7);
        sViewsWithIds.put(ViewIds.container_description, 8);
        sViewsWithIds.put(ViewIds.layout_bottom_description_1, 9);
        sViewsWithIds.put(ViewIds.counseling_letter_btn_info, 10);
        sViewsWithIds.put(ViewIds.textView56, 11);
        sViewsWithIds.put(ViewIds.counseling_letter_img_info, 12);
        sViewsWithIds.put(ViewIds.counseling_letter_layout_info, 13);
        sViewsWithIds.put(ViewIds.line_divider_description_1, 14);
        sViewsWithIds.put(ViewIds.layout_bottom_description_2, 15);
        sViewsWithIds.put(ViewIds.counseling_letter_btn_info_2, 16);
        sViewsWithIds.put(ViewIds.counseling_letter_img_info_2, 17);
        sViewsWithIds.put(ViewIds.counseling_letter_layout_info_2, 18);
        sViewsWithIds.put(ViewIds.line_divider_description_2, 19);
        sViewsWithIds.put(ViewIds.container_purchase_btn, 20);
        sViewsWithIds.put(ViewIds.btn_send, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public CounselingDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root in slot 0 plus the 21 ids above; sIncludes is null, so no included
        // layout is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CounselingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout: ViewIds.btn_send was given slot 21, so
        // bindings[21] is cast to ClickableButton, and a different view type there throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.peldator.trost2.core.android.common.ui.ClickableButton) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root view, kept here as a ConstraintLayout.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root, then setRootTag records this
        // binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces the all-ones
        // starting value of mDirtyFlags with 1 and schedules the first executeBindings.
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
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, under the same lock as invalidateAll, so hasPendingBindings
            // then returns false; no view is written.
            mDirtyFlags = 0;
        }
    }

}
