/*
 * Binds the mypage_item_coupon layout, made up of a ConstraintLayout container, a heart ImageView
 * and a coupon TextView, and adds two bindable variables, couponLabel and badgeVisible. Values
 * come in through the abstract setters, which a concrete subclass implements. The getters return
 * the protected fields, which nothing in this class assigns, so they stay null until a subclass
 * writes them. Instances come from the inflate and bind factories, all of which resolve through
 * the data-binding library using the mypage_item_coupon id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class CouponItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clCoupon;

    @NonNull
    public final ImageView ivHeart;

    @NonNull
    public final TextView tvCoupon;

    @Bindable
    protected String couponLabel;

    @Bindable
    protected Boolean badgeVisible;

    protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clCoupon, ImageView ivHeart, TextView tvCoupon) {
        // Only the views are passed to this constructor; the two variables start out null.
        super(_bindingComponent, _root, _localFieldCount);
        this.clCoupon = clCoupon;
        this.ivHeart = ivHeart;
        this.tvCoupon = tvCoupon;
    }

    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Used by list code that inflates items into a parent with attachToRoot false, so the item
        // view keeps the parent's layout params without being added to it.
        return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, LayoutResourceIds.mypage_item_coupon, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, LayoutResourceIds.mypage_item_coupon, null, false, component);
    }

    public static CouponItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CouponItemBinding)bind(component, view, LayoutResourceIds.mypage_item_coupon);
    }

    /**
     * Get the couponLabel
     */
    @Nullable
    public String getCouponLabel() {
        // Returns whatever the subclass last stored, or null if no setter call has stored a value
        // yet.
        return couponLabel;
    }

    /**
     * Sets the couponLabel
     */
    public abstract void setCouponLabel(@Nullable String couponLabel);

    /**
     * Get the badgeVisible
     */
    @Nullable
    public Boolean getBadgeVisible() {
        // Can be null, so callers must check before treating the value as a primitive boolean.
        return badgeVisible;
    }

    /**
     * Sets the badgeVisible
     */
    public abstract void setBadgeVisible(@Nullable Boolean badgeVisible);
}
