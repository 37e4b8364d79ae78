/*
 * Holds an image view and a text view for the empty-coupon layout, and offers static bind and
 * inflate entry points tied to LayoutResourceIds.coupon_empty. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call ViewDataBinding's
 * bind or inflateInternal and cast the result. The concrete binding the runtime builds for that
 * layout fills the two final fields through the protected constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class CouponEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCouponEmpty;

  @NonNull
  public final TextView tvCouponEmpty;

  protected CouponEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCouponEmpty, TextView tvCouponEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCouponEmpty = ivCouponEmpty;
    this.tvCouponEmpty = tvCouponEmpty;
  }

  public static CouponEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime choose which binding class to build, so the cast holds only
    // for a view inflated from coupon_empty.
    return (CouponEmptyBinding)bind(component, view, LayoutResourceIds.coupon_empty);
  }

  @NonNull
  public static CouponEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CouponEmptyBinding)inflateInternal(inflater, LayoutResourceIds.coupon_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CouponEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which is what the one-argument inflate ends
    // up doing.
    return (CouponEmptyBinding)inflateInternal(inflater, LayoutResourceIds.coupon_empty, null, false, component);
  }
}
