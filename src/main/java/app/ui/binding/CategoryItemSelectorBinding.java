/*
 * Exposes the content container, selected-value text and title text of the category_item_selector
 * layout as final, non-null fields and creates or attaches bindings for that layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class CategoryItemSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass passes the views in the order containerContent, tvSelected, tvTitle, each of the
   * declared type.
   */
  protected CategoryItemSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerContent, TextView tvSelected, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerContent = containerContent;
    this.tvSelected = tvSelected;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CategoryItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the inflated layout is returned without being attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryItemSelectorBinding>inflateInternal(inflater, LayoutIds.category_item_selector, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is also added to root.
    return ViewDataBinding.<CategoryItemSelectorBinding>inflateInternal(inflater, LayoutIds.category_item_selector, root, attachToRoot, component);
  }

  public static CategoryItemSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting assumes the view came from category_item_selector; a view from another layout fails
    // here.
    return (CategoryItemSelectorBinding)bind(component, view, LayoutIds.category_item_selector);
  }
}
