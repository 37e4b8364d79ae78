/*
 * Abstract data-binding base for the activity_warning layout, holding its single cancel Button.
 * The bind and inflate overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those hand the activity_warning layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result to this type. Because the class is
 * abstract, instances are subclasses, and the static methods here obtain them from those library
 * calls.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWarningBinding extends ViewDataBinding {

  @NonNull
  public final Button warningBtnCancel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the subclass
   * will track.
   */
  protected ActivityWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button warningBtnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningBtnCancel = warningBtnCancel;
  }

  public static ActivityWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the cast narrows
    // the returned ViewDataBinding.
    return (ActivityWarningBinding)bind(component, view, com.peldator.trost2.R.layout.activity_warning);
  }

  @NonNull
  @Deprecated
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_warning into root and binds the new view in one step,
    // attaching it only when attachToRoot is true.
    return (ActivityWarningBinding)ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.R.layout.activity_warning,
                root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the result has no parent layout params.
    return (ActivityWarningBinding)ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.R.layout.activity_warning, null, false, component);
  }

}
