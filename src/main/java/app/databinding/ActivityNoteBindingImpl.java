/*
 * Concrete binding for activity_note that locates its nineteen views with ids and passes them to
 * the abstract parent. A static table assigns each view id a slot from 1 to 19 in the array that
 * mapBindings fills, with slot 0 reserved for the root. The private constructor reads the slots in
 * the parent's alphabetical parameter order, tags the root and marks the binding dirty. The layout
 * has no variables or expressions, so rebinding only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ActivityNoteBindingImpl extends ActivityNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are declared here.
        sIncludes = null;
        // Slots follow the order in which the views appear here, not the order of the constructor
        // parameters; a new view needs both an entry here and a matching read below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.note_top, 1);
        sViewsWithIds.put(ViewIds.btn_back, 2);
        sViewsWithIds.put(ViewIds.note_txt_title, 3);
        sViewsWithIds.put(ViewIds.note_btn_cancel, 4);
        sViewsWithIds.put(ViewIds.note_btn_save, 5);
        sViewsWithIds.put(ViewIds.layout_main, 6);
        sViewsWithIds.put(ViewIds.layout_modify_main, 7);
        sViewsWithIds.put(ViewIds.note_btn_modify_history, 8);
        sViewsWithIds.put(ViewIds.note_txt_history, 9);
        sViewsWithIds.put(ViewIds.note_btn_modify_problem, 10);
        sViewsWithIds.put(ViewIds.note_txt_problem, 11);
        sViewsWithIds.put(ViewIds.note_btn_modify_note, 12);
        sViewsWithIds.put(ViewIds.note_txt_note, 13);
        sViewsWithIds.put(ViewIds.layout_modify_history, 14);
        sViewsWithIds.put(ViewIds.txt_modify_history, 15);
        sViewsWithIds.put(ViewIds.layout_modify_problem, 16);
        sViewsWithIds.put(ViewIds.txt_modify_problem, 17);
        sViewsWithIds.put(ViewIds.layout_modify_note, 18);
        sViewsWithIds.put(ViewIds.txt_modify_note, 19);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: slot 0 for the root plus slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is read where its field appears in the parent constructor; for example
        // layout_modify_history was put in slot 14, and bindings[14] is passed third, becoming
        // layoutModifyHistory.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[17]
            );
        // Slot 0 always holds the root LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores the binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass of executeBindings, which here only clears the flag.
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
            // No variables exist, so nothing is stored and every call returns true whatever the
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll call replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
