/*
 * Binds the credit card settings screen, whose only data-bound part is an included no-cards layout
 * held as containerNoItems. The constructor registers that include as a contained binding, and
 * invalidation, pending checks, the lifecycle owner and each bind pass are all passed on to it. A
 * change reported by the include sets local bit 0x1, and executeBindings clears the flags and runs
 * the include's pending bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class CreditCardSettingBinding extends CreditCardSettingActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits under the root (slot 0), is tagged credit_card_setting_no_cards and
        // fills slot 1 of the 8-entry bindings array; slots 2 to 7 come from the id map below.
        includedLayouts.setIncludes(0, 
            new String[] {"credit_card_setting_no_cards"},
            new int[] {1},
            new int[] {com.peldator.trost2.LayoutResourceIds.credit_card_setting_no_cards});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.peldator.trost2.ViewIds.layout_header, 2);
        viewIdMap.put(com.peldator.trost2.ViewIds.btn_back, 3);
        viewIdMap.put(com.peldator.trost2.ViewIds.tv_title, 4);
        viewIdMap.put(com.peldator.trost2.ViewIds.header, 5);
        viewIdMap.put(com.peldator.trost2.ViewIds.rv_cards, 6);
        viewIdMap.put(com.peldator.trost2.ViewIds.btn_register_card, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreditCardSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private CreditCardSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed field, and onFieldChange treats local field id
        // 0 as the include.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (CreditCardSettingNoCardsBinding) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Registering the include routes its rebind requests to this binding, so it is bound
        // within this binding's pass.
        setContainedBinding(this.containerNoItems);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the initial bit; the include is invalidated too, so the next pass
                // rebinds it in full.
                mDirtyFlags = 0x2L;
        }
        containerNoItems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts as pending here, since this binding's pass is
        // what runs it.
        if (containerNoItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on ties lifecycle-aware data in the include to the same owner as this
        // screen.
        containerNoItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContainerNoItemsChanged((CreditCardSettingNoCardsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContainerNoItemsChanged(CreditCardSettingNoCardsBinding ContainerNoItems, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks the include as changed; returning true reports the change
                        // as relevant.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views here depend on the flags, so they are only cleared before the include binds its
        // own pending changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(containerNoItems);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerNoItems
        flag 1 (0x2L): null
    flag mapping end*/
}
