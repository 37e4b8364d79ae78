/*
 * Typed entry point for the notepurchase_content layout, which exposes no view fields or
 * variables. Every static overload resolves to ViewDataBinding.inflateInternal or bind with
 * LayoutIds.notepurchase_content, using DataBindingUtil.getDefaultComponent() when no component is
 * passed. NotePurchaseContentBindingImpl supplies the concrete instance.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.LayoutIds;

public abstract class NotePurchaseContentBinding extends ViewDataBinding {

  /**
   * Passes the local field count straight through; the Impl passes 0 because nothing in this
   * layout is observed.
   */
  protected NotePurchaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotePurchaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static NotePurchaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotePurchaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (NotePurchaseContentBinding)ViewDataBinding.<NotePurchaseContentBinding>inflateInternal(inflater, LayoutIds.notepurchase_content, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NotePurchaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (NotePurchaseContentBinding)ViewDataBinding.<NotePurchaseContentBinding>inflateInternal(inflater, LayoutIds.notepurchase_content, root, attachToRoot, bindingComponent);
  }

  /**
   * Reuses a view already inflated from this layout rather than creating a new one.
   */
  public static NotePurchaseContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotePurchaseContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (NotePurchaseContentBinding)bind(bindingComponent, view, LayoutIds.notepurchase_content);
  }
}
