/*
 * Abstract binding for an item row made of a label, a marker view and an underlined edit field,
 * with two bindable variables: a label string and a nullable essential flag. The static inflate
 * and bind methods create or attach a concrete binding for the notepurchase_item_edit layout.
 * Subclasses implement the two setters so that each change reaches the views on the next rebind,
 * while the getters simply return the stored fields.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.LayoutIds;

import com.peldator.trost2.core.android.common.ui.UnderLineEditText;

public abstract class NotePurchaseItemEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView star;

  @NonNull
  public final TextView tvKey;

  /**
   * No bound variable writes to this field, so its text belongs to whoever holds the binding.
   */
  @NonNull
  public final UnderLineEditText value;

  @Bindable
  protected String key;

  /**
   * Boxed so it can be null; the implementation treats null as false.
   */
  @Bindable
  protected Boolean essential;

  protected NotePurchaseItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView star, TextView tvKey, UnderLineEditText value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.star = star;
    this.tvKey = tvKey;
    this.value = value;
  }

  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    // Returns the last value passed to setKey or setVariable, or null before either is called.
    return key;
  }

  public abstract void setEssential(@Nullable Boolean essential);

  @Nullable
  public Boolean getEssential() {
    return essential;
  }

  @NonNull
  public static NotePurchaseItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default binding component, then delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotePurchaseItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotePurchaseItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view stays detached and the caller
    // must add binding.getRoot() to its own parent.
    return ViewDataBinding.<NotePurchaseItemEditBinding>inflateInternal(inflater, LayoutIds.notepurchase_item_edit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NotePurchaseItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotePurchaseItemEditBinding>inflateInternal(inflater, LayoutIds.notepurchase_item_edit, root, attachToRoot, component);
  }

  public static NotePurchaseItemEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotePurchaseItemEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from notepurchase_item_edit; the cast holds only for
    // views of that layout.
    return (NotePurchaseItemEditBinding)bind(component, view, LayoutIds.notepurchase_item_edit);
  }
}
