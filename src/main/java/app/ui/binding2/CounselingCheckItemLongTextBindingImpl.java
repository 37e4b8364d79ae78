/*
 * Implements the long-text binding by mapping the title and answer views out of the inflated
 * LinearLayout root into a three-slot array. It passes them to the superclass answer-first. A
 * dirty flag under the instance lock records whether a rebind is pending; invalidateAll raises it
 * and executeBindings clears it, and no view is updated, because the layout has no variables.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Binds the views of counseling_check_item_long_text by id.
 */
public class CounselingCheckItemLongTextBindingImpl extends CounselingCheckItemLongTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title takes slot 1 and the answer slot 2, one past the root in slot 0.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.edit_answer, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1 marks the binding as pending from construction until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public CounselingCheckItemLongTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, tv_title and edit_answer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CounselingCheckItemLongTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the answer field, goes first and bindings[1], the title, second, to match
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which brings dirtyFlags back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
