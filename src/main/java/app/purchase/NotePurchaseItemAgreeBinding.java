/*
 * Declares the two views of the agreement row layout, a CheckBox and a TextView, as public handles
 * that NotePurchaseItemAgreeBindingImpl fills in through the constructor. The static overloads
 * inflate or bind LayoutIds.notepurchase_item_agree and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given. The activity binding holds an
 * instance of this class in its containerAgree field.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.LayoutIds;

public abstract class NotePurchaseItemAgreeBinding extends ViewDataBinding {
  /**
   * The binding keeps no checked state of its own; callers read or listen on this CheckBox
   * directly.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView text;

  /**
   * Both views come from mapped layout slots; the Impl passes 0 local fields because nothing here
   * is observed.
   */
  protected NotePurchaseItemAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.text = text;
  }

  /**
   * With attachToRoot true, the inflated row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static NotePurchaseItemAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotePurchaseItemAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotePurchaseItemAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (NotePurchaseItemAgreeBinding)ViewDataBinding.<NotePurchaseItemAgreeBinding>inflateInternal(inflater, LayoutIds.notepurchase_item_agree, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NotePurchaseItemAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (NotePurchaseItemAgreeBinding)ViewDataBinding.<NotePurchaseItemAgreeBinding>inflateInternal(inflater, LayoutIds.notepurchase_item_agree, root, attachToRoot, bindingComponent);
  }

  /**
   * Works on a view already inflated from this layout and does not inflate a new one.
   */
  public static NotePurchaseItemAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotePurchaseItemAgreeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (NotePurchaseItemAgreeBinding)bind(bindingComponent, view, LayoutIds.notepurchase_item_agree);
  }
}
