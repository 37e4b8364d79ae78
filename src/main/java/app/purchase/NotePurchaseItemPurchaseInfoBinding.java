/*
 * Abstract binding for a price row with an image and a price text, declaring a string key and an
 * int value. The getters return the stored fields, and the static inflate and bind methods produce
 * a binding for the notepurchase_item_purchase_info layout. Because value is a primitive int, it
 * starts at 0 and can never be null, unlike key.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.LayoutIds;

public abstract class NotePurchaseItemPurchaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCost;

  @NonNull
  public final TextView price;

  @Bindable
  protected String key;

  /**
   * Primitive int, so an unset row holds 0 rather than null.
   */
  @Bindable
  protected int value;

  protected NotePurchaseItemPurchaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCost, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCost = ivCost;
    this.price = price;
  }

  /**
   * binding 'key' variable as string reference
   */
  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return key;
  }

  /**
   * binding 'value' variable as int reference
   */
  public abstract void setValue(int value);

  public int getValue() {
    // Returns 0 until setValue or setVariable is called.
    return value;
  }

  @NonNull
  public static NotePurchaseItemPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotePurchaseItemPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotePurchaseItemPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root stays detached; the caller must add it to a parent.
    return ViewDataBinding.<NotePurchaseItemPurchaseInfoBinding>inflateInternal(inflater, LayoutIds.notepurchase_item_purchase_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NotePurchaseItemPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, and the binding for the inflated layout is
    // returned either way.
    return ViewDataBinding.<NotePurchaseItemPurchaseInfoBinding>inflateInternal(inflater, LayoutIds.notepurchase_item_purchase_info, root, attachToRoot, component);
  }

  public static NotePurchaseItemPurchaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotePurchaseItemPurchaseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gives the binding for a view of notepurchase_item_purchase_info; the cast fails for other
    // layouts.
    return (NotePurchaseItemPurchaseInfoBinding)bind(component, view, LayoutIds.notepurchase_item_purchase_info);
  }
}
