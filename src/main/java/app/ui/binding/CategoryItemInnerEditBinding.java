/*
 * Exposes the answer EditText of category_item_inner_edit and the static ways to obtain this
 * binding: inflating the layout fresh, or binding a view already inflated from it. Every route
 * converges on ViewDataBinding.inflateInternal or bind with LayoutIds.category_item_inner_edit.
 * Overloads that omit the component substitute DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

/**
 * Typed view references for the category_item_inner_edit layout: the free-text detail under one option of the intake form.
 */
public abstract class CategoryItemInnerEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAnswer;

  /**
   * Receives the EditText that the concrete subclass located by id. The superclass keeps the root
   * and the component.
   */
  protected CategoryItemInnerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAnswer = editAnswer;
  }

  @NonNull
  public static CategoryItemInnerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemInnerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and attachToRoot false, so the returned root is
    // detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemInnerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryItemInnerEditBinding>inflateInternal(inflater, LayoutIds.category_item_inner_edit, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryItemInnerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent supplies layout parameters but the
    // view is not added to it.
    return ViewDataBinding.<CategoryItemInnerEditBinding>inflateInternal(inflater, LayoutIds.category_item_inner_edit, root, attachToRoot, component);
  }

  public static CategoryItemInnerEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemInnerEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that was inflated from category_item_inner_edit and casts it
    // to this type.
    return (CategoryItemInnerEditBinding)bind(component, view, LayoutIds.category_item_inner_edit);
  }
}
