/*
 * Wires the coupon screen's view tree into one binding object. A static table gives each view a
 * slot in an array of 15. The constructor fills that array through mapBindings and passes the
 * typed views to the superclass, and the included coupon_empty layout is kept as a nested binding.
 * A long of dirty flags, guarded by this object's lock, records whether a rebind is due:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it and then flushes the
 * nested binding. Invalidate, pending-bindings and lifecycle calls are all passed on to the nested
 * binding so both stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peldator.trost2.R;
import com.peldator.trost2.ViewIds;

public class CouponActivityBinding2 extends CouponActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 15 must equal the slot count given to mapBindings; every slot number below has to be
        // less than it.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits inside the view at slot 1 and its binding is stored at slot 2, which
        // the constructor casts to CouponEmptyBinding.
        sIncludes.setIncludes(1
            , new String[] {"coupon_empty"}
            , new int[] {2}
            , new int[] {R.layout.coupon_empty});
        // Slots 3 to 14 are views found by id; slots 0 to 2 are left for the root, the view
        // holding the include and the include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_header, 3);
        sViewsWithIds.put(ViewIds.btn_back, 4);
        sViewsWithIds.put(ViewIds.hold_title, 5);
        sViewsWithIds.put(ViewIds.header, 6);
        sViewsWithIds.put(ViewIds.skeleton, 7);
        sViewsWithIds.put(ViewIds.content, 8);
        sViewsWithIds.put(ViewIds.tv_title, 9);
        sViewsWithIds.put(ViewIds.coupon_edt_code, 10);
        sViewsWithIds.put(ViewIds.coupon_btn_sign_personal, 11);
        sViewsWithIds.put(ViewIds.tv_coupon_count, 12);
        sViewsWithIds.put(ViewIds.coupon_list, 13);
        sViewsWithIds.put(ViewIds.btn_counseling_guide, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public CouponActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled array; the private constructor
        // takes it through this(...) because no statement may come before that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }
    private CouponActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The 1
        // reserves one observed field, which onFieldChange handles as local field 0, the include.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.Button) bindings[11]
            , (com.peldator.trost2.core.android.common.ui.UnderLineEditText) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (CouponEmptyBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Links the nested binding to this one so it is tracked as part of this layout.
        setContainedBinding(this.layoutCouponEmpty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tag once the view is held in a field; slot 1 below gets the same
        // treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Must come after layoutCouponEmpty is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) alone, replacing any earlier bits, including the all-ones
                // start value of the field.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so a full rebind refreshes both layouts.
        layoutCouponEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; for example, 0x1 left by a change in the include makes this
            // return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the nested binding keeps its own flags.
        if (layoutCouponEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; nothing is stored and true is returned for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onLayoutCouponEmptyChanged((CouponEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutCouponEmptyChanged(CouponEmptyBinding LayoutCouponEmpty, int fieldId) {
        // Only field id 0 marks this binding dirty: flags go from 0x0 to 0x1, and true is returned
        // so a rebind follows. Other field ids leave the flags unchanged.
        if (fieldId == 0) {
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
            // Flags are cleared before the work, so a change arriving during binding sets a bit
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so the only work is flushing the nested
        // binding's pending bindings.
        executeBindingsOn(layoutCouponEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCouponEmpty
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the include so it observes data with the same lifecycle as this binding.
        layoutCouponEmpty.setLifecycleOwner(lifecycleOwner);
    }
}
