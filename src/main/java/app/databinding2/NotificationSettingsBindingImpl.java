/*
 * Concrete binding for a TellaNixFragmentBinding layout that has no bindable variables. The layout
 * holds a ScrollView, a content ConstraintLayout, two TextViews, four CheckBoxes and a btn_save
 * view typed as TextView. It resolves nine id-bearing views plus the root through sViewsWithIds
 * and mapBindings and passes them to the superclass. It then follows the library's dirty-flag
 * cycle, in which executeBindings only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class NotificationSettingsBindingImpl extends TellaNixFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 stays free for the root, so the ids take slots 1 to 9; for instance, the view
        // with ViewIds.checkbox_push ends up in bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scroll_view, 1);
        sViewsWithIds.put(ViewIds.layout_content, 2);
        sViewsWithIds.put(ViewIds.text_title, 3);
        sViewsWithIds.put(ViewIds.text_content, 4);
        sViewsWithIds.put(ViewIds.checkbox_push, 5);
        sViewsWithIds.put(ViewIds.checkbox_email, 6);
        sViewsWithIds.put(ViewIds.checkbox_sms, 7);
        sViewsWithIds.put(ViewIds.checkbox_night, 8);
        sViewsWithIds.put(ViewIds.btn_save, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public NotificationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is slot 0 plus the nine ids, and it must grow whenever sViewsWithIds grows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not in slot order: bindings[9]
        // comes first, and the CheckBoxes follow as slots 6, 8, 5 and 7. All four are CheckBoxes,
        // so a misplaced slot would compile but bind the wrong box.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag, and setRootTag then stores this binding on the root
        // so it can be retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock that executeBindings and hasPendingBindings use, so no
                // caller sees a half-updated flag.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed to the superclass is 0), so no field
        // change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
