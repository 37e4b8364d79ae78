/*
 * Abstract data-binding class for the counseling_check_item_radio_dynamic layout, exposing its
 * RadioGroup, its title TextView and one bindable variable, a CheckListener. setListener is
 * abstract, so the implementing class both stores the value and schedules a rebind, while
 * getListener just reads the protected field. The inflate and bind overloads all pass this fixed
 * layout id to ViewDataBinding, using the default component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.radio.CheckListener;
import app.res.LayoutIds;

public abstract class RadioCheckItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup groupRadio;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable variable; it is protected so the implementing class can write it in setListener and
   * read it when executing bindings.
   */
  @Bindable
  protected CheckListener listener;

  protected RadioCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup groupRadio, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRadio = groupRadio;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and request a rebind; null is allowed.
   */
  public abstract void setListener(@Nullable CheckListener listener);

  @Nullable
  public CheckListener getListener() {
    return listener;
  }

  @NonNull
  public static RadioCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RadioCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
  ) {
    // Inflates detached with no parent, so the caller adds getRoot() to a view hierarchy.
    return ViewDataBinding.<RadioCheckItemBinding>inflateInternal(inflater, LayoutIds.counseling_check_item_radio_dynamic, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RadioCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RadioCheckItemBinding>inflateInternal(inflater, LayoutIds.counseling_check_item_radio_dynamic, root, attachToRoot, component);
  }

  public static RadioCheckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioCheckItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as this layout and casts the result of ViewDataBinding.bind.
    return (RadioCheckItemBinding)bind(component, view, LayoutIds.counseling_check_item_radio_dynamic);
  }
}
