/*
 * Concrete binding for the counseling page. mapBindings fills an eight-slot array: the ScrollView
 * root in slot 0, the LinearLayout in slot 1, the included item roots found by id in slots 2 to 6,
 * and the coupon item in slot 7. The coupon item is created as a data binding of its own.
 * Invalidation, pending checks, the lifecycle owner and rebinds are all passed on to it, while the
 * other included layouts are only wrapped by their static bind methods.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MypageCounselingFragmentBindingImpl extends MypageCounselingFragmentBinding {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // setIncludes(1, ...) says the view in slot 1 holds an include of mypage_item_coupon whose
        // binding goes to slot 7. The 8 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
                , new String[]{"mypage_item_coupon"}
                , new int[]{7}
                , new int[]{com.peldator.trost2.LayoutResourceIds.mypage_item_coupon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_category, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_sct, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_cards, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_likePartner, 5);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_corp, 6);
    }       @NonNull

    private final LinearLayout contentLayout;       @NonNull

    private final android.widget.ScrollView rootView;
    private long dirtyFlags = -1L;

    public MypageCounselingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MypageCounselingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 6 are wrapped only when mapBindings found the view, and a missing one leaves
        // its field null. Slot 7 already holds a binding and is only cast.
        super(bindingComponent, root, 1
                , (bindings[4] != null) ? MypageItemCardsBinding.bind((android.view.View) bindings[4]) : null
                , (bindings[2] != null) ? MypageItemPrereportBinding.bind((android.view.View) bindings[2]) : null
                , (bindings[6] != null) ? MypageItemCorpBinding.bind((android.view.View) bindings[6]) : null
                , (CouponItemBinding) bindings[7]
                , (bindings[5] != null) ? LikePartnerItemBinding.bind((android.view.View) bindings[5]) : null
                , (bindings[3] != null) ? MypageItemSctBinding.bind((android.view.View) bindings[3]) : null
        );
        // Makes this binding the container of the coupon binding, so a rebind the coupon item
        // requests is forwarded here and run from this binding's executeBindings.
        setContainedBinding(this.btnCoupon);
        this.rootView = (android.widget.ScrollView) bindings[0];
        this.rootView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for the whole page, and bit 0x1 is set by coupon changes in
            // onChangeBtnCoupon. The coupon item is invalidated as well, so both rebind in the
            // same pass.
            dirtyFlags = 0x2L;
        }
        btnCoupon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the coupon item counts as pending for the page too.
        if (btnCoupon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnCoupon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the coupon item's pending bindings in the same pass, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(btnCoupon);
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0: {
                return onChangeBtnCoupon((CouponItemBinding) localFieldObject, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeBtnCoupon(CouponItemBinding BtnCoupon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only field id 0 marks the page dirty; for example, flags of 0x2 after
                    // construction become 0x3 after such a coupon change.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
