/*
 * Abstract data-binding class for the dialog_selector layout, exposing two LinearLayouts: an inner
 * container and layoutContent, which the implementing class takes from the layout root. It
 * declares no variables. Each inflate and bind overload passes this fixed layout id to
 * ViewDataBinding, using DataBindingUtil's default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class SelectorDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Stores the two layouts as given; _localFieldCount is handed to ViewDataBinding.
   */
  protected SelectorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static SelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be the non-null parent that receives the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<SelectorDialogBinding>inflateInternal(inflater, LayoutIds.dialog_selector, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectorDialogBinding>inflateInternal(inflater, LayoutIds.dialog_selector, root, attachToRoot, component);
  }

  public static SelectorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as this layout and casts the result.
    return (SelectorDialogBinding)bind(component, view, LayoutIds.dialog_selector);
  }
}
