/*
 * Abstract binding for the fragment_coupon_bottomsheet layout that holds its RecyclerView and
 * TextView as final fields and offers static factories. The bind and inflate overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those take the component as an Object, pass the layout id to the base class and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldator.trost2.LayoutResourceIds;

public abstract class CouponBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  protected CouponBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.title = title;
  }

  public static CouponBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the layout params on the XML root are not
    // applied to the inflated view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to fragment_coupon_bottomsheet; a binding of
    // another type makes it throw ClassCastException.
    return (CouponBottomSheetBinding)bind(component, view, LayoutResourceIds.fragment_coupon_bottomsheet);
  }

  @NonNull
  @Deprecated
  public static CouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CouponBottomSheetBinding)inflateInternal(inflater, LayoutResourceIds.fragment_coupon_bottomsheet, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot takes effect only when root is not null.
    return (CouponBottomSheetBinding)inflateInternal(inflater, LayoutResourceIds.fragment_coupon_bottomsheet, root, attachToRoot, component);
  }
}
