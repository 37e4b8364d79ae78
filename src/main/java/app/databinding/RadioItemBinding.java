/*
 * Abstract data-binding class for the counseling_check_item_radio_item_dynamic layout, giving
 * typed access to one RadioButton and its title TextView. It declares no variables. Each inflate
 * and bind overload forwards to ViewDataBinding with this fixed layout id, filling in
 * DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class RadioItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the two views as the subclass hands them in; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radio, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radio = radio;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true needs a non-null root to attach to; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<RadioItemBinding>inflateInternal(inflater, LayoutIds.counseling_check_item_radio_item_dynamic, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RadioItemBinding>inflateInternal(inflater, LayoutIds.counseling_check_item_radio_item_dynamic, root, attachToRoot, component);
  }

  public static RadioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view to this layout and casts the result.
    return (RadioItemBinding)bind(component, view, LayoutIds.counseling_check_item_radio_item_dynamic);
  }
}
