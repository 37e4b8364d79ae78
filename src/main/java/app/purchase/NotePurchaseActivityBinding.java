/*
 * Exposes typed handles to the views and included row bindings of the note purchase activity
 * layout, plus seven bindable values that a screen can push into it.
 * NotePurchaseActivityBindingImpl supplies the concrete views through the constructor and
 * implements the abstract setters, so it decides whether a change schedules a rebind. The getters
 * only read the protected fields back. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with LayoutIds.notepurchase_activity, and uses
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.LayoutIds;

import com.peldator.trost2.core.android.common.ui.ClickableButton;
import com.peldator.trost2.feature.purchase.purchasenote.PurchaseNotePresenter;

public abstract class NotePurchaseActivityBinding extends ViewDataBinding {
  @NonNull
  public final View barHeader;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ClickableButton btnPurchase;

  /**
   * The container fields typed as item bindings are bindings of included row layouts, not plain
   * views, and each has its own views and state; the FrameLayout containers are ordinary views.
   */
  @NonNull
  public final NotePurchaseItemAgreeBinding containerAgree;

  @NonNull
  public final NotePurchaseItemEditBinding containerBirth;

  @NonNull
  public final NotePurchaseItemSelectorBinding containerCounselor;

  @NonNull
  public final NotePurchaseItemEditBinding containerEmail;

  @NonNull
  public final NotePurchaseItemEditBinding containerName;

  @NonNull
  public final NotePurchaseItemTextBinding containerNickname;

  @NonNull
  public final NotePurchaseItemPurchaseInfoBinding containerPrice;

  @NonNull
  public final FrameLayout containerPurchaseBtn;

  @NonNull
  public final NotePurchaseItemPurchaseBinding containerPurchaseMethod;

  @NonNull
  public final NotePurchaseItemSelectorBinding containerPurpose;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * The Impl reads this field when a row is tapped, so whichever presenter is set at that moment
   * handles the tap; null makes taps on the counselor and purpose rows do nothing.
   */
  @Bindable
  protected PurchaseNotePresenter presenter;

  @Bindable
  protected String counselor;

  /**
   * The Impl shows partner as the value of the counselor row rather than in a row of its own.
   */
  @Bindable
  protected String partner;

  @Bindable
  protected String purpose;

  @Bindable
  protected String nickname;

  @Bindable
  protected String email;

  @Bindable
  protected String birth;

  protected NotePurchaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barHeader, ImageView btnBack, ClickableButton btnPurchase,
      NotePurchaseItemAgreeBinding containerAgree, NotePurchaseItemEditBinding containerBirth,
      NotePurchaseItemSelectorBinding containerCounselor, NotePurchaseItemEditBinding containerEmail,
      NotePurchaseItemEditBinding containerName, NotePurchaseItemTextBinding containerNickname,
      NotePurchaseItemPurchaseInfoBinding containerPrice, FrameLayout containerPurchaseBtn,
      NotePurchaseItemPurchaseBinding containerPurchaseMethod,
      NotePurchaseItemSelectorBinding containerPurpose, FrameLayout layoutHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barHeader = barHeader;
    this.btnBack = btnBack;
    this.btnPurchase = btnPurchase;
    this.containerAgree = containerAgree;
    this.containerBirth = containerBirth;
    this.containerCounselor = containerCounselor;
    this.containerEmail = containerEmail;
    this.containerName = containerName;
    this.containerNickname = containerNickname;
    this.containerPrice = containerPrice;
    this.containerPurchaseBtn = containerPurchaseBtn;
    this.containerPurchaseMethod = containerPurchaseMethod;
    this.containerPurpose = containerPurpose;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
  }

  /**
   * The setter is abstract so the Impl can mark its own dirty bit and request a rebind; null is
   * accepted.
   */
  public abstract void setPresenter(@Nullable PurchaseNotePresenter presenter);

  @Nullable
  public PurchaseNotePresenter getPresenter() {
    return presenter;
  }

  public abstract void setCounselor(@Nullable String counselor);

  @Nullable
  public String getCounselor() {
    return counselor;
  }

  public abstract void setPartner(@Nullable String partner);

  @Nullable
  public String getPartner() {
    return partner;
  }

  public abstract void setPurpose(@Nullable String purpose);

  @Nullable
  public String getPurpose() {
    return purpose;
  }

  public abstract void setNickname(@Nullable String nickname);

  @Nullable
  public String getNickname() {
    return nickname;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return email;
  }

  public abstract void setBirth(@Nullable String birth);

  @Nullable
  public String getBirth() {
    return birth;
  }

  /**
   * With attachToRoot true, the inflated root is added to root as LayoutInflater would add it;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static NotePurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static NotePurchaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotePurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (NotePurchaseActivityBinding)ViewDataBinding.<NotePurchaseActivityBinding>inflateInternal(inflater, LayoutIds.notepurchase_activity, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NotePurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (NotePurchaseActivityBinding)ViewDataBinding.<NotePurchaseActivityBinding>inflateInternal(inflater, LayoutIds.notepurchase_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static NotePurchaseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotePurchaseActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the library returns the binding class registered for
    // LayoutIds.notepurchase_activity.
    return (NotePurchaseActivityBinding)bind(bindingComponent, view, LayoutIds.notepurchase_activity);
  }
}
