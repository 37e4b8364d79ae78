/*
 * Binds the views of a purchase detail layout that embeds one included layout,
 * selectpurchase_item_purchase, inside the LinearLayout in slot 1. mapBindings fills 63 slots: the
 * root in 0, that LinearLayout in 1, the included layout's binding in 2, and the views with ids in
 * 3 to 62. The constructor passes these to PurchaseActivityBinding in its parameter order. The
 * included child binding is reached through the inherited containerPurchaseMethod field, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it. Two
 * dirty bits are kept: 0x2 set by invalidateAll and 0x1 set when the child reports a change, both
 * cleared by executeBindings.
 */
package app.purchase;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldator.trost2.core.android.common.ui.ClickableButton;

import app.purchase.generated.BindingIds;

/**
 * The view fields the constructor fills, and containerPurchaseMethod, are declared in
 * PurchaseActivityBinding, not here.
 */
public class SelectPurchaseDetailBindingImpl extends PurchaseActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 63 matches the slot count passed to mapBindings. setIncludes(1, ...) says the
        // view in slot 1 contains an include tagged selectpurchase_item_purchase, whose binding
        // goes into slot 2 and is built for the selectpurchase_item_purchase layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(63);
        sIncludes.setIncludes(1, 
            new String[] {"selectpurchase_item_purchase"},
            new int[] {2},
            new int[] {app.purchase.generated.LayoutIds.selectpurchase_item_purchase});
        // Id slots start at 3 because slots 0, 1 and 2 are the root, the LinearLayout holding the
        // include, and the child binding, none of which has an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.purchase.generated.ViewIds.header, 3);
        sViewsWithIds.put(app.purchase.generated.ViewIds.btn_back, 4);
        sViewsWithIds.put(app.purchase.generated.ViewIds.header_bar, 5);
        sViewsWithIds.put(app.purchase.generated.ViewIds.scrollView, 6);
        sViewsWithIds.put(app.purchase.generated.ViewIds.container_card, 7);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_item, 8);
        sViewsWithIds.put(app.purchase.generated.ViewIds.container_purchase_layout_items, 9);
        sViewsWithIds.put(app.purchase.generated.ViewIds.txt_purchase_expired, 10);
        sViewsWithIds.put(app.purchase.generated.ViewIds.text_before_purchase_check_0, 11);
        sViewsWithIds.put(app.purchase.generated.ViewIds.text_before_purchase_check_1, 12);
        sViewsWithIds.put(app.purchase.generated.ViewIds.text_before_purchase_check_2, 13);
        sViewsWithIds.put(app.purchase.generated.ViewIds.step, 14);
        // online_step (slot 15) and offline_step (slot 25) are ConstraintLayouts whose dot, image
        // and text children follow in consecutive slots: 16 to 24 and 26 to 31.
        sViewsWithIds.put(app.purchase.generated.ViewIds.online_step, 15);
        sViewsWithIds.put(app.purchase.generated.ViewIds.online_step_dot_1, 16);
        sViewsWithIds.put(app.purchase.generated.ViewIds.online_step_image_1, 17);
        sViewsWithIds.put(app.purchase.generated.ViewIds.online_step_text_1, 18);
        sViewsWithIds.put(app.purchase.generated.ViewIds.online_step_dot_2, 19);
        sViewsWithIds.put(app.purchase.generated.ViewIds.online_step_image_2, 20);
        sViewsWithIds.put(app.purchase.generated.ViewIds.online_step_text_2, 21);
        sViewsWithIds.put(app.purchase.generated.ViewIds.online_step_dot_3, 22);
        sViewsWithIds.put(app.purchase.generated.ViewIds.online_step_image_3, 23);
        sViewsWithIds.put(app.purchase.generated.ViewIds.online_step_text_3, 24);
        sViewsWithIds.put(app.purchase.generated.ViewIds.offline_step, 25);
        sViewsWithIds.put(app.purchase.generated.ViewIds.step_dot_1, 26);
        sViewsWithIds.put(app.purchase.generated.ViewIds.step_image_1, 27);
        sViewsWithIds.put(app.purchase.generated.ViewIds.text_before_purchase_check_212, 28);
        sViewsWithIds.put(app.purchase.generated.ViewIds.step_dot_2, 29);
        sViewsWithIds.put(app.purchase.generated.ViewIds.step_image_2, 30);
        sViewsWithIds.put(app.purchase.generated.ViewIds.text_before_purchase_check_2123, 31);
        sViewsWithIds.put(app.purchase.generated.ViewIds.text_course, 32);
        sViewsWithIds.put(app.purchase.generated.ViewIds.background_coupon, 33);
        sViewsWithIds.put(app.purchase.generated.ViewIds.container_coupon_header, 34);
        sViewsWithIds.put(app.purchase.generated.ViewIds.tv_coupon_count, 35);
        sViewsWithIds.put(app.purchase.generated.ViewIds.arrow_coupon, 36);
        sViewsWithIds.put(app.purchase.generated.ViewIds.barrier_coupon, 37);
        sViewsWithIds.put(app.purchase.generated.ViewIds.group_coupon_container, 38);
        sViewsWithIds.put(app.purchase.generated.ViewIds.line_coupon, 39);
        sViewsWithIds.put(app.purchase.generated.ViewIds.container_coupon, 40);
        sViewsWithIds.put(app.purchase.generated.ViewIds.layout_energy, 41);
        sViewsWithIds.put(app.purchase.generated.ViewIds.icon_energy, 42);
        sViewsWithIds.put(app.purchase.generated.ViewIds.text_energy_title, 43);
        sViewsWithIds.put(app.purchase.generated.ViewIds.edit_energy, 44);
        sViewsWithIds.put(app.purchase.generated.ViewIds.btn_energy_all, 45);
        sViewsWithIds.put(app.purchase.generated.ViewIds.text_user_energy, 46);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_price_final, 47);
        sViewsWithIds.put(app.purchase.generated.ViewIds.textView114, 48);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_price_normal, 49);
        sViewsWithIds.put(app.purchase.generated.ViewIds.layout_text_price_basic_discount, 50);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_basic_sale, 51);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_basic_sale_price, 52);
        sViewsWithIds.put(app.purchase.generated.ViewIds.layout_purchase_txt_basic_item, 53);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_basic_item, 54);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_price_basic, 55);
        sViewsWithIds.put(app.purchase.generated.ViewIds.layout_purchase_txt_coupon_item, 56);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_coupon_item, 57);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_price_coupon, 58);
        sViewsWithIds.put(app.purchase.generated.ViewIds.layout_purchase_txt_point_item, 59);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_point_item, 60);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_txt_price_point, 61);
        // Slot 62 is the highest, so the array needs 63 entries (0 to 62).
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_btn_purchase, 62);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout footerLayout;

    public SelectPurchaseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Besides collecting views, mapBindings uses sIncludes to build the child binding for slot
        // 2 from the included views under slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private SelectPurchaseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, id 0, which onFieldChange routes to
        // onChangePurchaseItemBinding. Slot 62 is cast to ClickableButton and slot 2 to the child
        // binding type rather than a view. Any cast that disagrees with the inflated layout throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[36]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.Barrier) bindings[37]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[9]
            , (app.purchase.SelectPurchaseItemPurchaseBinding) bindings[2]
            , (android.widget.EditText) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[50]
            , (android.view.View) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (ClickableButton) bindings[62]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[61]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            );
        // Registers the child as contained in this binding, so the child's rebind requests are
        // forwarded here and run inside this binding's executeBindings.
        setContainedBinding(this.containerPurchaseMethod);
        // Slots 0 and 1 have no field in the parent, so they are kept here, and their mapping tags
        // are cleared once lookup is done.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on it returns this
        // instance.
        setRootTag(root);
        // Sets bit 0x2 in place of the all-ones starting value, marks the child dirty too, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1 bit. This has no effect on the outcome,
                // because executeBindings clears both bits without reading them.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags, which this binding's flags do not cover, so it must
        // be invalidated separately or its views would not refresh on a full invalidation.
        containerPurchaseMethod.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so anyone waiting on this binding also
        // waits for the included layout.
        if (containerPurchaseMethod.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables belong to this layout. The method stores nothing and returns true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything it observes through a lifecycle follows this
        // binding's lifecycle.
        containerPurchaseMethod.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, and the object it reports is the child
                // binding, cast to its layout type.
                return onChangePurchaseItemBinding((app.purchase.SelectPurchaseItemPurchaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePurchaseItemBinding(app.purchase.SelectPurchaseItemPurchaseBinding PurchaseItemBinding, int fieldId) {
        // Only the _all id marks this binding dirty; any single field id returns false and leaves
        // the flags alone. Example: with fieldId equal to _all, mDirtyFlags goes from 0x0 to 0x1
        // and true is returned, which makes the library request a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated here, so the flags are reset without being read.
            mDirtyFlags = 0;
        }
        // The child runs in the same pass, after this binding's flags are cleared, so a change it
        // reports while running sets fresh bits instead of being wiped by the reset.
        executeBindingsOn(containerPurchaseMethod);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PurchaseItemBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
