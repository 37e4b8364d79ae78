/*
 * Abstract data-binding class for the counseling_select_bottom_dialog layout, exposing cancel and
 * confirm buttons, a RadioGroup container for the choices and a title TextView. The constructor
 * takes these views in a fixed order (cancel, confirm, container, title), and the implementing
 * class must follow that order. The public inflate and bind overloads supply DataBindingUtil's
 * default component and forward to deprecated overloads that pass this layout id to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class SelectBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadioGroup containerRadio;

  @NonNull
  public final TextView tvTitle;

  /**
   * The order matters: swapping the two Button arguments would still compile but would put the
   * confirm view in btnCancel.
   */
  protected SelectBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, RadioGroup containerRadio, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.containerRadio = containerRadio;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SelectBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the inflater give the dialog root layout
    // params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<SelectBottomDialogBinding>inflateInternal(inflater, LayoutIds.counseling_select_bottom_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SelectBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes end in inflateInternal with this layout id; the returned binding's root
    // is the inflated layout.
    return ViewDataBinding.<SelectBottomDialogBinding>inflateInternal(inflater, LayoutIds.counseling_select_bottom_dialog, root, attachToRoot, component);
  }

  public static SelectBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the ViewDataBinding result.
    return (SelectBottomDialogBinding)bind(component, view, LayoutIds.counseling_select_bottom_dialog);
  }
}
