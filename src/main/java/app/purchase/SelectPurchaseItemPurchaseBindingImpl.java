/*
 * Wires the purchase-method selection layout to its binding. A static table maps 24 view ids to
 * slots 1 to 24, and mapBindings fills a 25-slot array with slot 0 as the root. The constructor
 * passes each slot to the parent's matching field. No view is written from data: setKey and
 * setName only store their string, and executeBindings just clears the pending flags.
 */
package app.purchase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.BindingIds;
import app.purchase.generated.ViewIds;

public class SelectPurchaseItemPurchaseBindingImpl extends SelectPurchaseItemPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Only 0 and 0x4 are reachable after construction: invalidateAll sets 0x4, executeBindings
     * clears it, and the setters never touch it.
     */
    private long dirtyFlags = -1l;

    static {
        sIncludes = null;
        // Each id's slot number must match the index the constructor reads for that view. Example:
        // btn_card_delete maps to 12, and bindings[12] is the first view argument, which becomes
        // btnCardDelete.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ViewIds.radio_group_left, 1);
            sViewsWithIds.put(ViewIds.radio_saved_card, 2);
            sViewsWithIds.put(ViewIds.radio_deposit, 3);
            sViewsWithIds.put(ViewIds.radio_naverpay, 4);
            sViewsWithIds.put(ViewIds.radio_kakaopay, 5);
            sViewsWithIds.put(ViewIds.radio_group_right, 6);
            sViewsWithIds.put(ViewIds.radio_card, 7);
            sViewsWithIds.put(ViewIds.radio_paypal, 8);
            sViewsWithIds.put(ViewIds.container_registered_card, 9);
            sViewsWithIds.put(ViewIds.title_card, 10);
            sViewsWithIds.put(ViewIds.title_card_name, 11);
            sViewsWithIds.put(ViewIds.btn_card_delete, 12);
            sViewsWithIds.put(ViewIds.selector_card_installment_plan, 13);
            sViewsWithIds.put(ViewIds.tv_installment_plan, 14);
            sViewsWithIds.put(ViewIds.purchase_layout_vbank, 15);
            sViewsWithIds.put(ViewIds.purchase_radio_group, 16);
            sViewsWithIds.put(ViewIds.purchase_radio_none, 17);
            sViewsWithIds.put(ViewIds.purchase_radio_personal, 18);
            sViewsWithIds.put(ViewIds.purchase_radio_corp, 19);
            sViewsWithIds.put(ViewIds.purchase_txt_cash_receipt, 20);
            sViewsWithIds.put(ViewIds.purchase_layout_registered_card, 21);
            sViewsWithIds.put(ViewIds.purchase_layout_cards, 22);
            sViewsWithIds.put(ViewIds.purchase_layout_paypal, 23);
            sViewsWithIds.put(ViewIds.layout_note_desc, 24);
    }
    public SelectPurchaseItemPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one root slot plus the 24 id entries below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SelectPurchaseItemPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the parent's parameter order, so slots are read out of order: 12, 9,
        // 24, 22, 23 and so on.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[24], (android.widget.LinearLayout) bindings[22], (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21], (android.widget.LinearLayout) bindings[15], (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[16], (android.widget.RadioButton) bindings[17], (android.widget.RadioButton) bindings[18]
            , (android.widget.EditText) bindings[20], (android.widget.RadioButton) bindings[7], (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1], (android.widget.RadioGroup) bindings[6], (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4], (android.widget.RadioButton) bindings[8], (android.widget.RadioButton) bindings[2]
            , (android.widget.FrameLayout) bindings[13], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views were found by id rather than by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind. Since executeBindings writes no view, the only effect is
                // that hasPendingBindings reports true until the next pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the name and key ids; any other id returns false without a change.
        boolean variableSet = true;
        if (BindingIds.name == variableId) {
            setName((String) variable);
        }
        else if (BindingIds.key == variableId) {
            setKey((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        // Stores only: no flag is raised, no property change is notified and no rebind is
        // requested, so hasPendingBindings stays as it was.
        this.name = Name;
    }
    @Override
    public void setKey(@Nullable String Key) {
        this.key = Key;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads no field and updates no view; clearing the flags under the lock is all a pass
        // does.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
