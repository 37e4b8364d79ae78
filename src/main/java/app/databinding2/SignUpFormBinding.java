/*
 * Binds the email sign-up layout to typed view references with no variables or observable fields,
 * so a binding pass only clears the dirty state. The public constructor collects the root and 15
 * id-mapped views into a 16-slot array, and the private constructor casts each slot into the
 * superclass fields, including the root ConstraintLayout as layout. Dirty state starts with every
 * bit set and the constructor ends with invalidateAll, so one pass is requested after
 * construction.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.peldator.trost2.ViewIds;

public class SignUpFormBinding extends EmailSignUpBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Places each id-only view in its slot; slot 0 belongs to the root, so the ids take slots 1 to
     * 15, e.g. edit_re_password in slot 12 becomes the third EditText argument below.
     */
    private static final android.util.SparseIntArray sparseViewIds;

    static {
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(ViewIds.btn_back, 1);
        sparseViewIds.put(ViewIds.title, 2);
        sparseViewIds.put(ViewIds.text_input_title_1, 3);
        sparseViewIds.put(ViewIds.edit_email, 4);
        sparseViewIds.put(ViewIds.image_clear_email, 5);
        sparseViewIds.put(ViewIds.text_input_guide_1, 6);
        sparseViewIds.put(ViewIds.text_input_title_2, 7);
        sparseViewIds.put(ViewIds.edit_password, 8);
        sparseViewIds.put(ViewIds.image_clear_password, 9);
        sparseViewIds.put(ViewIds.text_input_guide_2, 10);
        sparseViewIds.put(ViewIds.text_input_title_3, 11);
        sparseViewIds.put(ViewIds.edit_re_password, 12);
        sparseViewIds.put(ViewIds.image_clear_re_password, 13);
        sparseViewIds.put(ViewIds.text_input_guide_3, 14);
        sparseViewIds.put(ViewIds.btn_next, 15);
    }

    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true until executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public SignUpFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, includedLayouts, sparseViewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Keeps no variables, so the value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private SignUpFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as a superclass field as well, so layout rather than a
        // separate root field has its tag cleared below; a slot holding another view type fails
        // its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
