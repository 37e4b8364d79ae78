/*
 * Binds a coupon badge, writing a label string and a nullable visibility flag into a text view and
 * a heart icon. Each setter stores its value, sets its own dirty bit, notifies observers of that
 * property and schedules a rebind. setVariable routes generic calls by binding id to those
 * setters. executeBindings clears all bits and then writes both views from the stored values,
 * whichever bit triggered it. mDirtyFlags is shared state guarded by the instance lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Data binding for mypage_item_coupon, the coupon badge of the my-page screen. It declares no
 * variables and only captures views.
 */
public class CouponBadgeBindingImpl extends CouponItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clCoupon, 1);
        sViewsWithIds.put(R.id.iv_heart, 2);
        sViewsWithIds.put(R.id.tv_coupon, 3);
    }

    public CouponBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CouponBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two setter bits (0x1 for the label, 0x2 for visibility)
                // and marks a full refresh.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than the two handled; a value of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (app.res.BindingIds.couponLabel == variableId) {
            setCouponLabel((String) variable);
        }
        else if (app.res.BindingIds.badgeVisible == variableId) {
            setBadgeVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCouponLabel(@Nullable String couponLabel) {
        // The value is stored before the bit is set and the rebind is requested, so the pending
        // rebind reads the new value.
        this.couponLabel = couponLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.res.BindingIds.couponLabel);
        super.requestRebind();
    }

    public void setBadgeVisible(@Nullable Boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.res.BindingIds.badgeVisible);
        super.requestRebind();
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

        tvCoupon.setText(couponLabel);
        // Only Boolean.TRUE shows the heart; false and null both hide it with GONE, so it takes no
        // layout space.
        ivHeart.setVisibility(Boolean.TRUE.equals(badgeVisible) ? View.VISIBLE : View.GONE);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
