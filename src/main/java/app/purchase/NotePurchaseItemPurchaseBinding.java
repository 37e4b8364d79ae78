/*
 * Abstract binding for a payment section layout that exposes its method radio buttons in two
 * groups, a saved-card panel with a delete control and installment selector, a second radio group
 * with a text entry field, several method panels and a description text. It also declares two
 * string variables, key and name, whose getters return the stored fields. The static inflate and
 * bind methods produce a binding for the notepurchase_item_purchase layout. Since no view update
 * reads either variable, the view references are what callers work with.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.LayoutIds;

public abstract class NotePurchaseItemPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCardDelete;

  /**
   * Holds the saved-card views; showing or hiding it is left to the holder of the binding, as no
   * variable controls it.
   */
  @NonNull
  public final ConstraintLayout containerRegisteredCard;

  @NonNull
  public final TextView layoutNoteDesc;

  @NonNull
  public final LinearLayout purchaseLayoutCards;

  @NonNull
  public final LinearLayout purchaseLayoutPaypal;

  @NonNull
  public final LinearLayout purchaseLayoutRegisteredCard;

  @NonNull
  public final LinearLayout purchaseLayoutVbank;

  @NonNull
  public final RadioButton purchaseRadioCorp;

  @NonNull
  public final RadioGroup purchaseRadioGroup;

  @NonNull
  public final RadioButton purchaseRadioNone;

  @NonNull
  public final RadioButton purchaseRadioPersonal;

  /**
   * Plain EditText that no variable reads or writes, so its contents are managed entirely outside
   * the binding.
   */
  @NonNull
  public final EditText purchaseTxtCashReceipt;

  @NonNull
  public final RadioButton radioCard;

  @NonNull
  public final RadioButton radioDeposit;

  /**
   * The method buttons are split between radioGroupLeft and radioGroupRight. A RadioGroup enforces
   * single selection only among its own buttons, so nothing in this class keeps a choice exclusive
   * across the two groups.
   */
  @NonNull
  public final RadioGroup radioGroupLeft;

  @NonNull
  public final RadioGroup radioGroupRight;

  @NonNull
  public final RadioButton radioKakaopay;

  @NonNull
  public final RadioButton radioNaverpay;

  @NonNull
  public final RadioButton radioPaypal;

  @NonNull
  public final RadioButton radioSavedCard;

  /**
   * Neither this selector nor tvInstallmentPlan is tied to a variable; any click handling and text
   * must be set from outside.
   */
  @NonNull
  public final FrameLayout selectorCardInstallmentPlan;

  @NonNull
  public final TextView titleCard;

  @NonNull
  public final TextView titleCardName;

  @NonNull
  public final TextView tvInstallmentPlan;

  /**
   * Stored by setKey and returned by getKey, but no view of this layout displays it.
   */
  @Bindable
  protected String key;

  /**
   * Like key, this is only stored; changing it does not alter any view.
   */
  @Bindable
  protected String name;

  /**
   * The parameters must arrive in exactly this order, because the implementation passes array
   * entries by position. Each field is assigned once, so the references stay fixed for the
   * binding's lifetime.
   */
  protected NotePurchaseItemPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCardDelete, ConstraintLayout containerRegisteredCard,
      TextView layoutNoteDesc, LinearLayout purchaseLayoutCards, LinearLayout purchaseLayoutPaypal,
      LinearLayout purchaseLayoutRegisteredCard, LinearLayout purchaseLayoutVbank,
      RadioButton purchaseRadioCorp, RadioGroup purchaseRadioGroup, RadioButton purchaseRadioNone,
      RadioButton purchaseRadioPersonal, EditText purchaseTxtCashReceipt, RadioButton radioCard,
      RadioButton radioDeposit, RadioGroup radioGroupLeft, RadioGroup radioGroupRight,
      RadioButton radioKakaopay, RadioButton radioNaverpay, RadioButton radioPaypal,
      RadioButton radioSavedCard, FrameLayout selectorCardInstallmentPlan, TextView titleCard,
      TextView titleCardName, TextView tvInstallmentPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCardDelete = btnCardDelete;
    this.containerRegisteredCard = containerRegisteredCard;
    this.layoutNoteDesc = layoutNoteDesc;
    this.purchaseLayoutCards = purchaseLayoutCards;
    this.purchaseLayoutPaypal = purchaseLayoutPaypal;
    this.purchaseLayoutRegisteredCard = purchaseLayoutRegisteredCard;
    this.purchaseLayoutVbank = purchaseLayoutVbank;
    this.purchaseRadioCorp = purchaseRadioCorp;
    this.purchaseRadioGroup = purchaseRadioGroup;
    this.purchaseRadioNone = purchaseRadioNone;
    this.purchaseRadioPersonal = purchaseRadioPersonal;
    this.purchaseTxtCashReceipt = purchaseTxtCashReceipt;
    this.radioCard = radioCard;
    this.radioDeposit = radioDeposit;
    this.radioGroupLeft = radioGroupLeft;
    this.radioGroupRight = radioGroupRight;
    this.radioKakaopay = radioKakaopay;
    this.radioNaverpay = radioNaverpay;
    this.radioPaypal = radioPaypal;
    this.radioSavedCard = radioSavedCard;
    this.selectorCardInstallmentPlan = selectorCardInstallmentPlan;
    this.titleCard = titleCard;
    this.titleCardName = titleCardName;
    this.tvInstallmentPlan = tvInstallmentPlan;
  }

  /**
   * binding 'key' variable as string reference
   */
  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    // Null until setKey or setVariable supplies a value.
    return key;
  }

  /**
   * binding 'name' variable as string reference
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    // Null until setName or setVariable supplies a value.
    return name;
  }

  @NonNull
  public static NotePurchaseItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotePurchaseItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotePurchaseItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned binding's root is not attached; the caller must add it to a parent.
    return ViewDataBinding.<NotePurchaseItemPurchaseBinding>inflateInternal(inflater, LayoutIds.notepurchase_item_purchase, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NotePurchaseItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, and the binding for the inflated layout
    // is still returned.
    return ViewDataBinding.<NotePurchaseItemPurchaseBinding>inflateInternal(inflater, LayoutIds.notepurchase_item_purchase, root, attachToRoot, component);
  }

  public static NotePurchaseItemPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotePurchaseItemPurchaseBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Looks up or creates the binding for a view of notepurchase_item_purchase; the cast fails for
    // a view of any other layout.
    return (NotePurchaseItemPurchaseBinding)bind(component, view, LayoutIds.notepurchase_item_purchase);
  }
}
