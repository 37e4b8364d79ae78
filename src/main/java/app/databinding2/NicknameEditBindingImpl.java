/*
 * Concrete binding for a nickname-entry layout. It resolves eight views into slots and hands them
 * to RegisterNicknameBinding. It declares no variables or expressions: setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings only clears the single dirty flag. Once the
 * views are mapped, the binding has no further work to do.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NicknameEditBindingImpl extends RegisterNicknameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven view ids map to slots 1 through 7. Slot 0 is the root, so mapBindings is asked for
        // eight entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_back, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tvGuide, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.edit_nickname, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.image_clear_nickname, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_nickname_guide, 5);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.flFrom, 6);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btnNext, 7);
    }

    public NicknameEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NicknameEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 7 (btnNext) comes
        // second and slot 0, the root ConstraintLayout, sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (com.peldator.trost2.core.android.common.ui.FlowLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root, exposed as layout, carries a binding tag to clear; the other views were
        // found by id.
        this.layout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, which only resets the flag because there is nothing
        // to bind.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a pending binding is reported until executeBindings first
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
