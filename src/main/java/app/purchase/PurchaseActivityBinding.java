/*
 * Declares one public final field per view with an id in the checkout layout, each filled once by
 * the constructor of the concrete subclass that ViewDataBinding returns for this layout id. The
 * static inflate and bind methods all pass the same layout id and the default binding component to
 * ViewDataBinding, so they differ only in where the view tree comes from and whether it is
 * attached to a parent. Callers reach the views only through these fields and getRoot.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.core.android.common.ui.ClickableButton;

import app.purchase.generated.LayoutIds;

/**
 * Typed references to the views of the activity_purchase layout (the checkout screen); the
 * payment methods are the included selectpurchase_item_purchase binding.
 */
public abstract class PurchaseActivityBinding extends ViewDataBinding {
  /**
   * Fields are declared in the same order as the constructor's parameters; a subclass passes the
   * views by position, so adding, removing or moving a field means changing the field list, the
   * parameter list and the assignments together.
   */
  @NonNull
  public final android.widget.ImageView arrowCoupon;

  /**
   * Typed as plain View, so only View members such as visibility, background and click listeners
   * are usable without a cast.
   */
  @NonNull
  public final android.view.View backgroundCoupon;

  /**
   * A ConstraintLayout Barrier draws nothing and takes its position from the views it references;
   * it is held here only as a typed reference.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierCoupon;

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.Button btnEnergyAll;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerCard;

  @NonNull
  public final android.widget.LinearLayout containerCoupon;

  @NonNull
  public final android.widget.FrameLayout containerCouponHeader;

  @NonNull
  public final android.widget.LinearLayout containerPurchaseLayoutItems;

  /**
   * Typed as the included layout's binding rather than a View, so the included views are reached
   * through that object's own fields, not through this class.
   */
  @NonNull
  public final app.purchase.SelectPurchaseItemPurchaseBinding containerPurchaseMethod;

  /**
   * EditText is the only editable input among these fields; its content comes from the user, so
   * nothing about its format holds until the caller checks it.
   */
  @NonNull
  public final android.widget.EditText editEnergy;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * one of those views' visibility directly can be overridden when the group next updates.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupCouponContainer;

  @NonNull
  public final android.widget.FrameLayout header;

  @NonNull
  public final android.view.View headerBar;

  @NonNull
  public final android.widget.ImageView iconEnergy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutEnergy;

  @NonNull
  public final android.widget.LinearLayout layoutPurchaseTxtBasicItem;

  @NonNull
  public final android.widget.LinearLayout layoutPurchaseTxtCouponItem;

  @NonNull
  public final android.widget.LinearLayout layoutPurchaseTxtPointItem;

  @NonNull
  public final android.widget.LinearLayout layoutTextPriceBasicDiscount;

  @NonNull
  public final android.view.View lineCoupon;

  /**
   * Both step containers are always bound; nothing in this class shows or hides either, so the
   * choice between them rests with the caller.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout offlineStep;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout onlineStep;

  /**
   * The online step set has three dots, three images and three texts, while the plain step set has
   * two dots, two images and no text fields, so index-based code must use the count of the set it
   * touches.
   */
  @NonNull
  public final android.view.View onlineStepDot1;

  @NonNull
  public final android.view.View onlineStepDot2;

  @NonNull
  public final android.view.View onlineStepDot3;

  @NonNull
  public final android.widget.ImageView onlineStepImage1;

  @NonNull
  public final android.widget.ImageView onlineStepImage2;

  @NonNull
  public final android.widget.ImageView onlineStepImage3;

  @NonNull
  public final android.widget.TextView onlineStepText1;

  @NonNull
  public final android.widget.TextView onlineStepText2;

  @NonNull
  public final android.widget.TextView onlineStepText3;

  /**
   * Unlike btnEnergyAll, which is a platform Button, this is the app's ClickableButton, so code
   * that handles both buttons must not assume one type.
   */
  @NonNull
  public final ClickableButton purchaseBtnPurchase;

  @NonNull
  public final android.widget.TextView purchaseTxtBasicItem;

  @NonNull
  public final android.widget.TextView purchaseTxtBasicSale;

  @NonNull
  public final android.widget.TextView purchaseTxtBasicSalePrice;

  @NonNull
  public final android.widget.TextView purchaseTxtCouponItem;

  @NonNull
  public final android.widget.TextView purchaseTxtItem;

  @NonNull
  public final android.widget.TextView purchaseTxtPointItem;

  @NonNull
  public final android.widget.TextView purchaseTxtPriceBasic;

  @NonNull
  public final android.widget.TextView purchaseTxtPriceCoupon;

  @NonNull
  public final android.widget.TextView purchaseTxtPriceFinal;

  @NonNull
  public final android.widget.TextView purchaseTxtPriceNormal;

  @NonNull
  public final android.widget.TextView purchaseTxtPricePoint;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView step;

  @NonNull
  public final android.view.View stepDot1;

  @NonNull
  public final android.view.View stepDot2;

  @NonNull
  public final android.widget.ImageView stepImage1;

  @NonNull
  public final android.widget.ImageView stepImage2;

  @NonNull
  public final android.widget.TextView textBeforePurchaseCheck0;

  @NonNull
  public final android.widget.TextView textBeforePurchaseCheck1;

  @NonNull
  public final android.widget.TextView textBeforePurchaseCheck2;

  @NonNull
  public final android.widget.TextView textBeforePurchaseCheck212;

  @NonNull
  public final android.widget.TextView textBeforePurchaseCheck2123;

  @NonNull
  public final android.widget.TextView textCourse;

  @NonNull
  public final android.widget.TextView textEnergyTitle;

  @NonNull
  public final android.widget.TextView textUserEnergy;

  @NonNull
  public final android.widget.TextView textView114;

  @NonNull
  public final android.widget.TextView tvCouponCount;

  @NonNull
  public final android.widget.TextView txtPurchaseExpired;

  protected PurchaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowCoupon,
      android.view.View backgroundCoupon,
      androidx.constraintlayout.widget.Barrier barrierCoupon,
      android.widget.ImageView btnBack,
      android.widget.Button btnEnergyAll,
      androidx.constraintlayout.widget.ConstraintLayout containerCard,
      android.widget.LinearLayout containerCoupon,
      android.widget.FrameLayout containerCouponHeader,
      android.widget.LinearLayout containerPurchaseLayoutItems,
      app.purchase.SelectPurchaseItemPurchaseBinding containerPurchaseMethod,
      android.widget.EditText editEnergy,
      androidx.constraintlayout.widget.Group groupCouponContainer,
      android.widget.FrameLayout header,
      android.view.View headerBar,
      android.widget.ImageView iconEnergy,
      androidx.constraintlayout.widget.ConstraintLayout layoutEnergy,
      android.widget.LinearLayout layoutPurchaseTxtBasicItem,
      android.widget.LinearLayout layoutPurchaseTxtCouponItem,
      android.widget.LinearLayout layoutPurchaseTxtPointItem,
      android.widget.LinearLayout layoutTextPriceBasicDiscount,
      android.view.View lineCoupon,
      androidx.constraintlayout.widget.ConstraintLayout offlineStep,
      androidx.constraintlayout.widget.ConstraintLayout onlineStep,
      android.view.View onlineStepDot1,
      android.view.View onlineStepDot2,
      android.view.View onlineStepDot3,
      android.widget.ImageView onlineStepImage1,
      android.widget.ImageView onlineStepImage2,
      android.widget.ImageView onlineStepImage3,
      android.widget.TextView onlineStepText1,
      android.widget.TextView onlineStepText2,
      android.widget.TextView onlineStepText3,
      ClickableButton purchaseBtnPurchase,
      android.widget.TextView purchaseTxtBasicItem,
      android.widget.TextView purchaseTxtBasicSale,
      android.widget.TextView purchaseTxtBasicSalePrice,
      android.widget.TextView purchaseTxtCouponItem,
      android.widget.TextView purchaseTxtItem,
      android.widget.TextView purchaseTxtPointItem,
      android.widget.TextView purchaseTxtPriceBasic,
      android.widget.TextView purchaseTxtPriceCoupon,
      android.widget.TextView purchaseTxtPriceFinal,
      android.widget.TextView purchaseTxtPriceNormal,
      android.widget.TextView purchaseTxtPricePoint,
      android.widget.ScrollView scrollView,
      android.widget.TextView step,
      android.view.View stepDot1,
      android.view.View stepDot2,
      android.widget.ImageView stepImage1,
      android.widget.ImageView stepImage2,
      android.widget.TextView textBeforePurchaseCheck0,
      android.widget.TextView textBeforePurchaseCheck1,
      android.widget.TextView textBeforePurchaseCheck2,
      android.widget.TextView textBeforePurchaseCheck212,
      android.widget.TextView textBeforePurchaseCheck2123,
      android.widget.TextView textCourse,
      android.widget.TextView textEnergyTitle,
      android.widget.TextView textUserEnergy,
      android.widget.TextView textView114,
      android.widget.TextView tvCouponCount,
      android.widget.TextView txtPurchaseExpired) {
    // The base constructor keeps the root view and binding component; everything after it is a
    // plain assignment with no view lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowCoupon = arrowCoupon;
    this.backgroundCoupon = backgroundCoupon;
    this.barrierCoupon = barrierCoupon;
    this.btnBack = btnBack;
    this.btnEnergyAll = btnEnergyAll;
    this.containerCard = containerCard;
    this.containerCoupon = containerCoupon;
    this.containerCouponHeader = containerCouponHeader;
    this.containerPurchaseLayoutItems = containerPurchaseLayoutItems;
    this.containerPurchaseMethod = containerPurchaseMethod;
    this.editEnergy = editEnergy;
    this.groupCouponContainer = groupCouponContainer;
    this.header = header;
    this.headerBar = headerBar;
    this.iconEnergy = iconEnergy;
    this.layoutEnergy = layoutEnergy;
    this.layoutPurchaseTxtBasicItem = layoutPurchaseTxtBasicItem;
    this.layoutPurchaseTxtCouponItem = layoutPurchaseTxtCouponItem;
    this.layoutPurchaseTxtPointItem = layoutPurchaseTxtPointItem;
    this.layoutTextPriceBasicDiscount = layoutTextPriceBasicDiscount;
    this.lineCoupon = lineCoupon;
    this.offlineStep = offlineStep;
    this.onlineStep = onlineStep;
    this.onlineStepDot1 = onlineStepDot1;
    this.onlineStepDot2 = onlineStepDot2;
    this.onlineStepDot3 = onlineStepDot3;
    this.onlineStepImage1 = onlineStepImage1;
    this.onlineStepImage2 = onlineStepImage2;
    this.onlineStepImage3 = onlineStepImage3;
    this.onlineStepText1 = onlineStepText1;
    this.onlineStepText2 = onlineStepText2;
    this.onlineStepText3 = onlineStepText3;
    this.purchaseBtnPurchase = purchaseBtnPurchase;
    this.purchaseTxtBasicItem = purchaseTxtBasicItem;
    this.purchaseTxtBasicSale = purchaseTxtBasicSale;
    this.purchaseTxtBasicSalePrice = purchaseTxtBasicSalePrice;
    this.purchaseTxtCouponItem = purchaseTxtCouponItem;
    this.purchaseTxtItem = purchaseTxtItem;
    this.purchaseTxtPointItem = purchaseTxtPointItem;
    this.purchaseTxtPriceBasic = purchaseTxtPriceBasic;
    this.purchaseTxtPriceCoupon = purchaseTxtPriceCoupon;
    this.purchaseTxtPriceFinal = purchaseTxtPriceFinal;
    this.purchaseTxtPriceNormal = purchaseTxtPriceNormal;
    this.purchaseTxtPricePoint = purchaseTxtPricePoint;
    this.scrollView = scrollView;
    this.step = step;
    this.stepDot1 = stepDot1;
    this.stepDot2 = stepDot2;
    this.stepImage1 = stepImage1;
    this.stepImage2 = stepImage2;
    this.textBeforePurchaseCheck0 = textBeforePurchaseCheck0;
    this.textBeforePurchaseCheck1 = textBeforePurchaseCheck1;
    this.textBeforePurchaseCheck2 = textBeforePurchaseCheck2;
    this.textBeforePurchaseCheck212 = textBeforePurchaseCheck212;
    this.textBeforePurchaseCheck2123 = textBeforePurchaseCheck2123;
    this.textCourse = textCourse;
    this.textEnergyTitle = textEnergyTitle;
    this.textUserEnergy = textUserEnergy;
    this.textView114 = textView114;
    this.tvCouponCount = tvCouponCount;
    this.txtPurchaseExpired = txtPurchaseExpired;
  }

  /**
   * root serves only as the parent for layout params unless attachToRoot is true, when the
   * inflated tree is also added to it; getRoot on the result is the layout's own root in both
   * cases.
   */
  @NonNull
  public static PurchaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever was last set with DataBindingUtil.setDefaultComponent,
    // and null if nothing was; the same value is used on every path in this class.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_purchase, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attach, so the root's layout_
   * attributes are not applied; the caller sets layout params when adding getRoot() to a parent.
   */
  @NonNull
  public static PurchaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_purchase, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree that is already inflated instead of creating one; view must be the root of
   * this layout, since the class of the result is chosen by the layout id passed below.
   */
  public static PurchaseActivityBinding bind(@NonNull View view) {
    return (PurchaseActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.activity_purchase);
  }
}
