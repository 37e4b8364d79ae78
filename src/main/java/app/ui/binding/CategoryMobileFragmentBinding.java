/*
 * Gives typed, non-null access to the logo, title, subtitle, phone input, edit bar and confirm
 * button of the category_mobile_fragment layout and creates or attaches bindings for it. Calls
 * without a component get DataBindingUtil.getDefaultComponent() and reach the deprecated
 * overloads. Those pass this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * All six view fields are final, so they are fixed once the protected constructor has run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class CategoryMobileFragmentBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on the edit bar without a cast.
   */
  @NonNull
  public final View barEdit;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is barEdit, btnConfirm, editPhone, ivLogo, tvSubTitle, tvTitle, and subclasses
   * must match it.
   */
  protected CategoryMobileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View barEdit, Button btnConfirm, EditText editPhone, ImageView ivLogo,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barEdit = barEdit;
    this.btnConfirm = btnConfirm;
    this.editPhone = editPhone;
    this.ivLogo = ivLogo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CategoryMobileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryMobileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryMobileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryMobileFragmentBinding>inflateInternal(inflater, LayoutIds.category_mobile_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryMobileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<CategoryMobileFragmentBinding>inflateInternal(inflater, LayoutIds.category_mobile_fragment, root, attachToRoot, component);
  }

  public static CategoryMobileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryMobileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from category_mobile_fragment.
    return (CategoryMobileFragmentBinding)bind(component, view, LayoutIds.category_mobile_fragment);
  }
}
