/*
 * Defines the abstract data binding for the activity_hold_setting layout. It holds eight non-null
 * views: the fingerprint container, the back image, two check boxes, three row layouts and the
 * password text. It declares no variables. The static inflate overloads resolve through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, both with
 * the activity_hold_setting id. The overloads without a component use the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class HoldSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fingerprintContainer;

  @NonNull
  public final ImageView holdsettingBackBtn;

  @NonNull
  public final CheckBox holdsettingCheck;

  @NonNull
  public final CheckBox holdsettingFingerprintCheck;

  @NonNull
  public final LinearLayout holdsettingLayoutCheck;

  @NonNull
  public final LinearLayout holdsettingLayoutFingerprint;

  @NonNull
  public final LinearLayout holdsettingLayoutPassword;

  @NonNull
  public final TextView holdsettingTxtPassword;

  /**
   * A subclass must supply the views in this order. The two CheckBox and four LinearLayout
   * parameters can be swapped without a compile error.
   */
  protected HoldSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fingerprintContainer, ImageView holdsettingBackBtn, CheckBox holdsettingCheck,
      CheckBox holdsettingFingerprintCheck, LinearLayout holdsettingLayoutCheck,
      LinearLayout holdsettingLayoutFingerprint, LinearLayout holdsettingLayoutPassword,
      TextView holdsettingTxtPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerprintContainer = fingerprintContainer;
    this.holdsettingBackBtn = holdsettingBackBtn;
    this.holdsettingCheck = holdsettingCheck;
    this.holdsettingFingerprintCheck = holdsettingFingerprintCheck;
    this.holdsettingLayoutCheck = holdsettingLayoutCheck;
    this.holdsettingLayoutFingerprint = holdsettingLayoutFingerprint;
    this.holdsettingLayoutPassword = holdsettingLayoutPassword;
    this.holdsettingTxtPassword = holdsettingTxtPassword;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent(). A true
   * attachToRoot needs a non-null root.
   */
  @NonNull
  public static HoldSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoldSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library resolves the concrete binding class from the activity_hold_setting id; the type
    // argument only fixes the static result type.
    return ViewDataBinding.<HoldSettingActivityBinding>inflateInternal(inflater, LayoutResourceIds.activity_hold_setting, root, attachToRoot, component);
  }

  @NonNull
  public static HoldSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, which suits setting the result's root as an activity's
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoldSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HoldSettingActivityBinding>inflateInternal(inflater, LayoutResourceIds.activity_hold_setting, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_hold_setting layout.
   */
  public static HoldSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HoldSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper producing this type for activity_hold_setting.
    return (HoldSettingActivityBinding)bind(component, view, LayoutResourceIds.activity_hold_setting);
  }
}
