/*
 * Declares typed handles for the counseling_check_item_radio layout and the static entry points
 * that create them. inflate builds the view tree and bind wraps a view already inflated. Both go
 * through the data binding library, which returns the subclass holding the four views and the
 * listener variable. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Typed view references for the counseling_check_item_radio layout: one five-step question, whose radio buttons (texts 1 to 5) report to the bindable listener.
 */
public abstract class CounselingCheckItemRadioBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the mapped views; on each rebind it is passed with listener to
   * RadioBindings.onListenCheck.
   */
  @NonNull
  public final RadioGroup groupRadio;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTitle;

  /** Told of each checked button; changed only through setListener. */
  @Nullable
  protected app.radio.CheckListener listener;

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setListener(@Nullable app.radio.CheckListener listener);

  @Nullable
  public app.radio.CheckListener getListener() {
    return listener;
  }

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected CounselingCheckItemRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup groupRadio, TextView tvMax, TextView tvMin, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRadio = groupRadio;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CounselingCheckItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static CounselingCheckItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CounselingCheckItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CounselingCheckItemRadioBinding>inflateInternal(inflater, R.layout.counseling_check_item_radio, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CounselingCheckItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CounselingCheckItemRadioBinding>inflateInternal(inflater, R.layout.counseling_check_item_radio, root, attachToRoot, component);
  }

  public static CounselingCheckItemRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CounselingCheckItemRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts the result to this type.
    return (CounselingCheckItemRadioBinding)bind(component, view, R.layout.counseling_check_item_radio);
  }
}
