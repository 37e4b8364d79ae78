/*
 * Holds direct references to the views of the activity_coupon layout, so callers reach them
 * without lookups by id. A concrete subclass supplies the views through the protected constructor.
 * The static bind and inflate methods create instances. The short overloads fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take a
 * component. Those pass the layout id to ViewDataBinding's bind or inflateInternal and cast the
 * result. Every view field is final, so the set of views is fixed once the binding is built; only
 * the views' own state changes.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldator.trost2.core.android.common.ui.UnderLineEditText;

public abstract class CouponActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCounselingGuide;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final Button couponBtnSignPersonal;

  @NonNull
  public final UnderLineEditText couponEdtCode;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final View header;

  @NonNull
  public final TextView holdTitle;

  /**
   * Unlike the other fields, this holds a binding object for a nested layout rather than a view,
   * so its views are reached through that binding's own fields.
   */
  @NonNull
  public final CouponEmptyBinding layoutCouponEmpty;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final View skeleton;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass tracks.
   * The view arguments are stored exactly as given; nothing here enforces the NonNull annotations.
   */
  protected CouponActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnCounselingGuide, ScrollView content,
      Button couponBtnSignPersonal, UnderLineEditText couponEdtCode, RecyclerView couponList,
      View header, TextView holdTitle, CouponEmptyBinding layoutCouponEmpty,
      FrameLayout layoutHeader, View skeleton, TextView tvCouponCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCounselingGuide = btnCounselingGuide;
    this.content = content;
    this.couponBtnSignPersonal = couponBtnSignPersonal;
    this.couponEdtCode = couponEdtCode;
    this.couponList = couponList;
    this.header = header;
    this.holdTitle = holdTitle;
    this.layoutCouponEmpty = layoutCouponEmpty;
    this.layoutHeader = layoutHeader;
    this.skeleton = skeleton;
    this.tvCouponCount = tvCouponCount;
    this.tvTitle = tvTitle;
  }

  public static CouponActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for activity_coupon being a CouponActivityBinding; a
    // binding of any other class would throw ClassCastException here.
    return (CouponActivityBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.activity_coupon);
  }

  @Deprecated
  @NonNull
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CouponActivityBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the views are not added to any
    // parent. As LayoutInflater does whenever it has no parent, the layout params of the root
    // element are not applied.
    return (CouponActivityBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_coupon, null, false, component);
  }
}
