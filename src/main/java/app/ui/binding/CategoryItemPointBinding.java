/*
 * Gives typed access to the title, the radio group and the two end legends of category_item_point.
 * The static inflate and bind entry points all resolve through ViewDataBinding with
 * LayoutIds.category_item_point. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), so a caller needs only an inflater, or a view inflated
 * from that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

/**
 * Typed view references for the category_item_point layout: a five-step scale whose radio buttons are the group's children, in order.
 */
public abstract class CategoryItemPointBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup groupRadio;

  /**
   * Labels the high end of the scale, opposite tvMinLegend.
   */
  @NonNull
  public final TextView tvMaxLegend;

  @NonNull
  public final TextView tvMinLegend;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is groupRadio, tvMaxLegend, tvMinLegend, tvTitle. The subclass must pass
   * its array slots in exactly this order, whatever the slot numbers are.
   */
  protected CategoryItemPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup groupRadio, TextView tvMaxLegend, TextView tvMinLegend, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRadio = groupRadio;
    this.tvMaxLegend = tvMaxLegend;
    this.tvMinLegend = tvMinLegend;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CategoryItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot controls whether root receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryItemPointBinding>inflateInternal(inflater, LayoutIds.category_item_point, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates category_item_point and returns its binding typed as this class.
    return ViewDataBinding.<CategoryItemPointBinding>inflateInternal(inflater, LayoutIds.category_item_point, root, attachToRoot, component);
  }

  public static CategoryItemPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemPointBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for view under the category_item_point layout id.
    return (CategoryItemPointBinding)bind(component, view, LayoutIds.category_item_point);
  }
}
