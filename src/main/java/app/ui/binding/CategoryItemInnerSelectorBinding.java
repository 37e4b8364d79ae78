/*
 * Gives typed access to the TextView that shows the current pick in category_item_inner_selector.
 * It also offers inflate and bind entry points, which all resolve through ViewDataBinding with
 * LayoutIds.category_item_inner_selector. The shorter overloads add
 * DataBindingUtil.getDefaultComponent(), so callers need only an inflater or a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

/**
 * Typed view references for the category_item_inner_selector layout: the list pick under one option of the intake form.
 */
public abstract class CategoryItemInnerSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelected;

  /**
   * The concrete subclass supplies tvSelected after mapping views by id. There are no observed
   * fields, so the count it passes is 0.
   */
  protected CategoryItemInnerSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelected = tvSelected;
  }

  @NonNull
  public static CategoryItemInnerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. attachToRoot decides whether root
    // receives the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemInnerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemInnerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryItemInnerSelectorBinding>inflateInternal(inflater, LayoutIds.category_item_inner_selector, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryItemInnerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates category_item_inner_selector and returns its binding typed as this class.
    return ViewDataBinding.<CategoryItemInnerSelectorBinding>inflateInternal(inflater, LayoutIds.category_item_inner_selector, root, attachToRoot, component);
  }

  public static CategoryItemInnerSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemInnerSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view under the category_item_inner_selector layout id.
    return (CategoryItemInnerSelectorBinding)bind(component, view, LayoutIds.category_item_inner_selector);
  }
}
