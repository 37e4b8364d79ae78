/*
 * Binds the delete-account screen's layout to typed view references and nothing else: it declares
 * no variables and no observable fields, so each binding pass only clears the dirty state. The
 * public constructor resolves views into a 13-slot array through mapBindings, using sparseViewIds
 * to place id-only views, and the private constructor casts those slots into the superclass
 * fields. Dirty state starts with every bit set, so a pass stays pending until executeBindings
 * first runs.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.peldator.trost2.ViewIds;

public class DeleteAccountBinding extends SecessionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * use slots 1 to 12, e.g. checkbox lands in slot 11 and is cast to CheckBox below.
     */
    private static final android.util.SparseIntArray sparseViewIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(ViewIds.header, 1);
        sparseViewIds.put(ViewIds.btn_back, 2);
        sparseViewIds.put(ViewIds.sv_container, 3);
        sparseViewIds.put(ViewIds.session_text1, 4);
        sparseViewIds.put(ViewIds.session_text2, 5);
        sparseViewIds.put(ViewIds.session_text4, 6);
        sparseViewIds.put(ViewIds.view_edit, 7);
        sparseViewIds.put(ViewIds.edit_delete_account_reason, 8);
        sparseViewIds.put(ViewIds.session_pw_layout, 9);
        sparseViewIds.put(ViewIds.session_pw_edit, 10);
        sparseViewIds.put(ViewIds.checkbox, 11);
        sparseViewIds.put(ViewIds.btn_secession_send, 12);
    }

    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public DeleteAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includedLayouts, sparseViewIds));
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

    private DeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot or construction fails with
        // ClassCastException; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.peldator.trost2.core.android.common.ui.ClickableButton) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (com.peldator.trost2.core.android.common.ui.UnderLineEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
