/*
 * Holds the id'd views of mypage_mall_fragment, seven ConstraintLayout containers and seven
 * ImageViews, plus the static entry points that bind or inflate that layout. A subclass passes the
 * views to the protected constructor, which stores each one in a public final field. The overloads
 * without a component take DataBindingUtil's default component. They forward to deprecated
 * overloads that pass the layout id to the base class's bind or inflateInternal and cast the
 * result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class MypageMallFragmentBinding extends ViewDataBinding {
  /**
   * Each container has an ImageView field with the same suffix, for example containerCoupon and
   * ivCoupon. Nothing in this class links the pair beyond the name.
   */
  @NonNull
  public final ConstraintLayout containerCoupon;

  @NonNull
  public final ConstraintLayout containerFavorite;

  @NonNull
  public final ConstraintLayout containerManageAddress;

  @NonNull
  public final ConstraintLayout containerOrder;

  @NonNull
  public final ConstraintLayout containerOrderOption;

  @NonNull
  public final ConstraintLayout containerPoint;

  @NonNull
  public final ConstraintLayout containerReview;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivManageAddress;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivOrderOption;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivReview;

  /**
   * All seven containers share one type and all seven icons share another, so a subclass must keep
   * this slot order exactly. Swapping two arguments still compiles and binds the wrong views.
   */
  protected MypageMallFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerCoupon, ConstraintLayout containerFavorite,
      ConstraintLayout containerManageAddress, ConstraintLayout containerOrder,
      ConstraintLayout containerOrderOption, ConstraintLayout containerPoint,
      ConstraintLayout containerReview, ImageView ivCoupon, ImageView ivFavorite,
      ImageView ivManageAddress, ImageView ivOrder, ImageView ivOrderOption, ImageView ivPoint,
      ImageView ivReview) {
    // Passes the observable field count to the base class before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCoupon = containerCoupon;
    this.containerFavorite = containerFavorite;
    this.containerManageAddress = containerManageAddress;
    this.containerOrder = containerOrder;
    this.containerOrderOption = containerOrderOption;
    this.containerPoint = containerPoint;
    this.containerReview = containerReview;
    this.ivCoupon = ivCoupon;
    this.ivFavorite = ivFavorite;
    this.ivManageAddress = ivManageAddress;
    this.ivOrder = ivOrder;
    this.ivOrderOption = ivOrderOption;
    this.ivPoint = ivPoint;
    this.ivReview = ivReview;
  }

  public static MypageMallFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MypageMallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the inflated view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageMallFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated, using the layout id, and casts the base class's
    // result to this type.
    return (MypageMallFragmentBinding)bind(bindingComponent, view, LayoutResourceIds.mypage_mall_fragment);
  }

  @Deprecated
  @NonNull
  public static MypageMallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MypageMallFragmentBinding)inflateInternal(inflater, LayoutResourceIds.mypage_mall_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MypageMallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageMallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attachment, the caller must place the returned root.
    return (MypageMallFragmentBinding)inflateInternal(inflater, LayoutResourceIds.mypage_mall_fragment, null, false, bindingComponent);
  }

}
