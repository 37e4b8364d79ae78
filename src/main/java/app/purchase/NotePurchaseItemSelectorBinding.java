/*
 * Abstract binding for a selector row with a label, a marker and a value text, declaring five
 * variables: a click listener, the essential flag, a hint, the label and the value string. Every
 * setter is abstract and left to a subclass, while the getters return the stored fields. The
 * static inflate and bind methods produce a binding for the notepurchase_item_selector layout.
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

public abstract class NotePurchaseItemSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView star;

  @NonNull
  public final TextView tvKey;

  /**
   * This TextView shares its name with the value variable, but the string behind that variable is
   * kept in valueText.
   */
  @NonNull
  public final TextView value;

  /**
   * May be null; it is stored as given.
   */
  @Bindable
  protected View.OnClickListener action;

  /**
   * Boxed so it can be null.
   */
  @Bindable
  protected Boolean essential;

  @Bindable
  protected String hint;

  @Bindable
  protected String key;

  /**
   * Backs the value variable: setValue is abstract and getValue reads this field, so a subclass's
   * setValue must write valueText for getValue to return the new string.
   */
  @Bindable
  protected String valueText;

  protected NotePurchaseItemSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView star, TextView tvKey, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.star = star;
    this.tvKey = tvKey;
    this.value = value;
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
   * binding 'value' variable as string reference
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    // Returns valueText, not the text currently shown in the value view.
    return valueText;
  }

  /**
   * binding 'action' variable as click listener reference
   */
  public abstract void setAction(@Nullable View.OnClickListener action);

  @Nullable
  public View.OnClickListener getAction() {
    // Null until a listener is set.
    return action;
  }

  /**
   * binding 'hint' variable as string reference
   */
  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return hint;
  }

  /**
   * binding 'essential' variable as boolean reference
   */
  public abstract void setEssential(@Nullable Boolean essential);

  @Nullable
  public Boolean getEssential() {
    return essential;
  }

  @NonNull
  public static NotePurchaseItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotePurchaseItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotePurchaseItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached; the caller must add it to a parent.
    return ViewDataBinding.<NotePurchaseItemSelectorBinding>inflateInternal(inflater, LayoutIds.notepurchase_item_selector, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NotePurchaseItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, and the binding for the new layout is
    // returned.
    return ViewDataBinding.<NotePurchaseItemSelectorBinding>inflateInternal(inflater, LayoutIds.notepurchase_item_selector, root, attachToRoot, component);
  }

  public static NotePurchaseItemSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotePurchaseItemSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view of notepurchase_item_selector; the cast fails for any other
    // layout.
    return (NotePurchaseItemSelectorBinding)bind(component, view, LayoutIds.notepurchase_item_selector);
  }
}
