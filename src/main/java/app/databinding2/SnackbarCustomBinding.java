/*
 * Abstract binding for the snackbar_custom layout that exposes its content text and its btnScheme
 * text view. The static inflate and bind overloads fill in the default component from
 * DataBindingUtil and end in ViewDataBinding.inflateInternal or bind with the snackbar_custom
 * resource ID. The object returned is the subclass that the data binding library maps to that
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class SnackbarCustomBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnScheme;

  @NonNull
  public final TextView textContent;

  protected SnackbarCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnScheme, TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScheme = btnScheme;
    this.textContent = textContent;
  }

  @NonNull
  public static SnackbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnackbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnackbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SnackbarCustomBinding>inflateInternal(inflater, LayoutResourceIds.snackbar_custom, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SnackbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attachment, so the root keeps no
    // layout parameters derived from a parent.
    return ViewDataBinding.<SnackbarCustomBinding>inflateInternal(inflater, LayoutResourceIds.snackbar_custom, null, false, component);
  }

  /**
   * view must be the root of an inflated snackbar_custom layout, because bind maps it against that
   * layout ID.
   */
  public static SnackbarCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackbarCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return (SnackbarCustomBinding)bind(component, view, LayoutResourceIds.snackbar_custom);
  }
}
