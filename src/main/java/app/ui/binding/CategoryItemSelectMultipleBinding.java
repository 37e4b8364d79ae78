/*
 * Gives typed access to the title text and checkbox group of the category_item_select_multiple
 * layout and creates or attaches a binding for it. The plain inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take a
 * component. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. Both view fields are final and non-null, so a subclass must resolve the views before calling
 * the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class CategoryItemSelectMultipleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupCheckbox;

  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count goes to ViewDataBinding as the number of observed fields, and the two
   * views are stored exactly as given.
   */
  protected CategoryItemSelectMultipleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout groupCheckbox, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCheckbox = groupCheckbox;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CategoryItemSelectMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemSelectMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemSelectMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated layout unattached.
    return ViewDataBinding.<CategoryItemSelectMultipleBinding>inflateInternal(inflater, LayoutIds.category_item_select_multiple, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryItemSelectMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryItemSelectMultipleBinding>inflateInternal(inflater, LayoutIds.category_item_select_multiple, root, attachToRoot, component);
  }

  public static CategoryItemSelectMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemSelectMultipleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from category_item_select_multiple.
    return (CategoryItemSelectMultipleBinding)bind(component, view, LayoutIds.category_item_select_multiple);
  }
}
