/*
 * Gives typed access to the title and the FlexibleRadioGroup of category_item_select, plus static
 * factories to inflate that layout or bind a view already inflated from it. All the factories
 * resolve through ViewDataBinding with LayoutIds.category_item_select. The overloads that take no
 * component use DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.peldator.trost2.core.android.common.ui.FlexibleRadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

/**
 * Typed view references for the category_item_select layout: a single-choice question whose options the form adds to the group.
 */
public abstract class CategoryItemSelectBinding extends ViewDataBinding {
  /**
   * Typed as FlexibleRadioGroup rather than RadioGroup; this must match the view class in the
   * layout, or the subclass's cast fails.
   */
  @NonNull
  public final FlexibleRadioGroup groupRadio;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the group first and the title second, matching this parameter order.
   */
  protected CategoryItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexibleRadioGroup groupRadio, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRadio = groupRadio;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CategoryItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryItemSelectBinding>inflateInternal(inflater, LayoutIds.category_item_select, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates category_item_select and returns its binding typed as this class.
    return ViewDataBinding.<CategoryItemSelectBinding>inflateInternal(inflater, LayoutIds.category_item_select, root, attachToRoot, component);
  }

  public static CategoryItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up for view under the category_item_select layout id.
    return (CategoryItemSelectBinding)bind(component, view, LayoutIds.category_item_select);
  }
}
