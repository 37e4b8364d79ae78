/*
 * Declares the views of the item_purchase_registered_card data-binding layout: a delete button, an
 * installment-plan selector and two title texts. Being abstract, it is never built directly.
 * inflate and bind delegate to ViewDataBinding with this layout's id and cast the result.
 * Overloads without a component use DataBindingUtil's default.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RegisteredCardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final FrameLayout selectorInstallmentPlan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleName;

  /**
   * The public fields are final, so a binding keeps the same views for its lifetime and only the
   * bound data changes.
   */
  protected RegisteredCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, FrameLayout selectorInstallmentPlan,
      TextView title, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.selectorInstallmentPlan = selectorInstallmentPlan;
    this.title = title;
    this.titleName = titleName;
  }

  @NonNull
  public static RegisteredCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and false, the row gets LayoutParams suited to that parent but is left for the
    // caller to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisteredCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisteredCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding of item_purchase_registered_card happen together inside
    // inflateInternal.
    return ViewDataBinding.<RegisteredCardItemBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.item_purchase_registered_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegisteredCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisteredCardItemBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.item_purchase_registered_card, null, false, component);
  }

  public static RegisteredCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisteredCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The object returned is whichever class is registered for the layout id, cast to this
    // abstract type.
    return (RegisteredCardItemBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.item_purchase_registered_card);
  }
}
