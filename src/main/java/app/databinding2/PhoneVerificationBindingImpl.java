/*
 * Concrete binding for a phone number verification layout that has no variables or observable
 * fields. The static table maps sixteen view ids to slots 1 to 16 of the array that mapBindings
 * fills, and slot 0 holds the root layout. The private constructor takes each view from its slot
 * and passes it to the superclass. The dirty-flag methods only track whether a rebind is pending,
 * because executeBindings has nothing to set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhoneVerificationBindingImpl extends PhoneAuthBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids; values are the index in the bindings array where mapBindings stores the
     * matching view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_back, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.title, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_input_title_1, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.edit_number, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_region_code, 5);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.image_chevron, 6);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_input_guide_1, 7);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_send_code, 8);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_code, 9);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_input_title_2, 10);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.edit_code, 11);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_timer, 12);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_input_guide_2, 13);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_resend_code, 14);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_sns_warning, 15);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_next, 16);
    }

    public PhoneVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the sixteen ids in sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PhoneVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the
        // btn_next view sits in slot 16 and is passed second, as a Button. Each cast must match
        // the view's type in the layout, or construction fails with a ClassCastException. The 0 is
        // the local field count, which is why onFieldChange has nothing to watch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the root layout view once mapBindings has placed it in slot 0.
        this.layout.setTag(null);
        // Stores this binding on the root, so later binding lookups on the same view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock because hasPendingBindings and executeBindings read and
                // clear the same field.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change is ever
        // handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist: any id is reported as set, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false; there are no expressions
            // to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
