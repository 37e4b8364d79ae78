/*
 * Binds the credit_card_setting_no_cards layout through the data binding library and declares no
 * view fields, so callers get only the root and the base binding behaviour. The inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the overloads that take
 * one, and those call inflateInternal with this layout id. The bind overloads follow the same path
 * through ViewDataBinding.bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CreditCardSettingNoCardsBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * concrete subclass tracks.
   */
  protected CreditCardSettingNoCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CreditCardSettingNoCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditCardSettingNoCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardSettingNoCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CreditCardSettingNoCardsBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.credit_card_setting_no_cards, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static CreditCardSettingNoCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach false, the returned root has no parent, so the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<CreditCardSettingNoCardsBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.credit_card_setting_no_cards, null, false, bindingComponent);
  }

  public static CreditCardSettingNoCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardSettingNoCardsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this type, so the view must come from this layout or the cast can
    // fail.
    return (CreditCardSettingNoCardsBinding) ViewDataBinding.bind(bindingComponent, view, com.peldator.trost2.LayoutResourceIds.credit_card_setting_no_cards);
  }
}
