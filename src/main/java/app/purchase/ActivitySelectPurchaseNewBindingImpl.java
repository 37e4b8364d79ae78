/*
 * Concrete binding for activity_select_purchase_new. A static table maps each view id to a slot in
 * an array; mapBindings fills that array by walking the inflated hierarchy, and the constructor
 * hands the slots to the parent's fields. The layout declares no variables and no observed fields,
 * so the binding's state reduces to one dirty bit. The constructor sets that bit through
 * invalidateAll, a scheduled rebind calls executeBindings, which only clears it, and
 * hasPendingBindings reports whether that has happened yet. All reads and writes of the flag are
 * synchronized on the instance.
 */
package app.purchase;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Supplies the views for the abstract binding and adds no public API of its own.
 */
public class ActivitySelectPurchaseNewBindingImpl extends ActivitySelectPurchaseNewBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings has no child bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is absent because
        // mapBindings puts the root view there, which is why the array size below is 27 (slots 0
        // to 26).
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id purchase_header lands in bindings[1], and the constructor
        // passes bindings[1] as purchaseHeader.
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_header, 1);
        sViewsWithIds.put(app.purchase.generated.ViewIds.btn_back, 2);
        sViewsWithIds.put(app.purchase.generated.ViewIds.text_title, 3);
        sViewsWithIds.put(app.purchase.generated.ViewIds.btn_coupon, 4);
        sViewsWithIds.put(app.purchase.generated.ViewIds.badge_coupon, 5);
        sViewsWithIds.put(app.purchase.generated.ViewIds.bar_header, 6);
        // This id comes from the app's R rather than this package's ids, so the view in slot 7
        // is found by an id that is defined elsewhere.
        sViewsWithIds.put(com.peldator.trost2.R.id.skeleton, 7);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_scrollView, 8);
        sViewsWithIds.put(app.purchase.generated.ViewIds.tablayout_products, 9);
        sViewsWithIds.put(app.purchase.generated.ViewIds.select_purchase_layout_partner_info, 10);
        sViewsWithIds.put(app.purchase.generated.ViewIds.guide_image, 11);
        sViewsWithIds.put(app.purchase.generated.ViewIds.container_upper_desc, 12);
        sViewsWithIds.put(app.purchase.generated.ViewIds.good_point_btn, 13);
        sViewsWithIds.put(app.purchase.generated.ViewIds.good_point_btn_icon, 14);
        sViewsWithIds.put(app.purchase.generated.ViewIds.good_point_btn_text, 15);
        sViewsWithIds.put(app.purchase.generated.ViewIds.select_purchase_layout, 16);
        sViewsWithIds.put(app.purchase.generated.ViewIds.select_purchase_layout_map, 17);
        sViewsWithIds.put(app.purchase.generated.ViewIds.select_purchase_layout_desc, 18);
        sViewsWithIds.put(app.purchase.generated.ViewIds.purchase_tab_header, 19);
        // The trailing underscore is part of these id names. The slot numbers are what the
        // constructor relies on: select_purchase_btn_text_ lands in slot 20, which becomes
        // selectPurchaseBtnText.
        sViewsWithIds.put(app.purchase.generated.ViewIds.select_purchase_btn_text_, 20);
        sViewsWithIds.put(app.purchase.generated.ViewIds.select_purchase_btn_voice_, 21);
        sViewsWithIds.put(app.purchase.generated.ViewIds.select_purchase_btn_package_, 22);
        sViewsWithIds.put(app.purchase.generated.ViewIds.select_purchase_btn_face_, 23);
        sViewsWithIds.put(app.purchase.generated.ViewIds.tablayout_products_floating, 24);
        sViewsWithIds.put(app.purchase.generated.ViewIds.bar_header_floating, 25);
        sViewsWithIds.put(app.purchase.generated.ViewIds.btn_top, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root once and collects every view listed in sViewsWithIds into a 27-slot
     * array, which the private constructor then unpacks. A listed view that is absent from the
     * inflated tree leaves its slot null, and the field fed from that slot stays null.
     */
    public ActivitySelectPurchaseNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPurchaseNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered. Each cast must match the
        // widget type in the layout, otherwise a ClassCastException is thrown here at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root view. The parent class has no field for it, so it is kept here
        // privately.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the library's mapping step used to find this view, so the tag is
        // free again once binding is set up.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same view returns this instance instead of building another.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings instead of running it now, so repeated invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, then false until
            // invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout. The method stores nothing and returns true for
        // whatever id it receives.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields to dispatch on, so every change
        // reports false and nothing is marked dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
