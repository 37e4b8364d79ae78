/*
 * Holds a typed reference to the confirm button of category_info_fragment and provides static
 * factories that either inflate that layout or bind to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * LayoutIds.category_info_fragment. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

/**
 * Typed view references for the category_info_fragment layout: the intake form's guide page and its start button.
 */
public abstract class CategoryInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  /**
   * Subclasses pass in the button they found in the inflated tree. The local field count goes
   * unchanged to ViewDataBinding.
   */
  protected CategoryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static CategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload. With attachToRoot true, the inflated tree is added
    // to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the caller must add
    // the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryInfoBinding>inflateInternal(inflater, LayoutIds.category_info_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryInfoBinding>inflateInternal(inflater, LayoutIds.category_info_fragment, root, attachToRoot, component);
  }

  public static CategoryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the view's binding against the category_info_fragment layout id and narrows it to
    // this type.
    return (CategoryInfoBinding)bind(component, view, LayoutIds.category_info_fragment);
  }
}
