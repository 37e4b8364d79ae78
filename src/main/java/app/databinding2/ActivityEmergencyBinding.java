/*
 * Holds typed references to the views of the emergency screen layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The inflate and
 * bind overloads without a component fetch the default data-binding component from DataBindingUtil
 * and delegate to the overloads that take one. Those overloads pass the layout id to the
 * ViewDataBinding helpers bind or inflateInternal and cast the result to this type. The
 * constructor is protected, so instances come from those helpers rather than from callers, and
 * every view field is final and set once there.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityEmergencyBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.LinearLayout contentEmergency;

  @NonNull
  public final android.widget.LinearLayout emergencyBtn0199;

  @NonNull
  public final android.widget.LinearLayout emergencyBtn119;

  @NonNull
  public final android.widget.LinearLayout emergencyBtn129;

  @NonNull
  public final android.widget.LinearLayout emergencyBtn1366;

  @NonNull
  public final android.widget.LinearLayout emergencyBtn1388;

  /**
   * Unlike the other emergencyBtn fields, which are LinearLayout rows, this one and
   * emergencyBtn82129 are TextViews, so code that reaches into them must use TextView methods.
   */
  @NonNull
  public final android.widget.TextView emergencyBtn7000;

  @NonNull
  public final android.widget.TextView emergencyBtn82129;

  @NonNull
  public final android.widget.LinearLayout emergencyBtn9191;

  /**
   * From here on the fields are all TextViews whose roles are fixed by the layout resource; this
   * class only exposes them.
   */
  @NonNull
  public final android.widget.TextView textView348;

  @NonNull
  public final android.widget.TextView textView350;

  @NonNull
  public final android.widget.TextView textView395;

  @NonNull
  public final android.widget.TextView textView402;

  @NonNull
  public final android.widget.TextView textView419;

  @NonNull
  public final android.widget.TextView textView420;

  @NonNull
  public final android.widget.TextView textView421;

  @NonNull
  public final android.widget.TextView textView422;

  @NonNull
  public final android.widget.TextView textView423;

  @NonNull
  public final android.widget.TextView textView424;

  @NonNull
  public final android.widget.TextView textView425;

  @NonNull
  public final android.widget.TextView textView426;

  @NonNull
  public final android.widget.TextView textView427;

  @NonNull
  public final android.widget.TextView textView429;

  @NonNull
  public final android.widget.TextView textView430;

  /**
   * Receives every view already resolved, in this exact parameter order; swapping two arguments of
   * the same type, such as two TextViews, still compiles but binds the wrong view to a field.
   */
  protected ActivityEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack,
      android.widget.LinearLayout contentEmergency, android.widget.LinearLayout emergencyBtn0199,
      android.widget.LinearLayout emergencyBtn119, android.widget.LinearLayout emergencyBtn129,
      android.widget.LinearLayout emergencyBtn1366, android.widget.LinearLayout emergencyBtn1388,
      android.widget.TextView emergencyBtn7000, android.widget.TextView emergencyBtn82129,
      android.widget.LinearLayout emergencyBtn9191, android.widget.TextView textView348,
      android.widget.TextView textView350, android.widget.TextView textView395, android.widget.TextView textView402,
      android.widget.TextView textView419, android.widget.TextView textView420, android.widget.TextView textView421,
      android.widget.TextView textView422, android.widget.TextView textView423, android.widget.TextView textView424,
      android.widget.TextView textView425, android.widget.TextView textView426, android.widget.TextView textView427,
      android.widget.TextView textView429, android.widget.TextView textView430) {
    // The base class sets up its own state from the component, the root and _localFieldCount,
    // which sizes its table of observed local fields; Java requires this call before any field
    // below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.contentEmergency = contentEmergency;
    this.emergencyBtn0199 = emergencyBtn0199;
    this.emergencyBtn119 = emergencyBtn119;
    this.emergencyBtn129 = emergencyBtn129;
    this.emergencyBtn1366 = emergencyBtn1366;
    this.emergencyBtn1388 = emergencyBtn1388;
    this.emergencyBtn7000 = emergencyBtn7000;
    this.emergencyBtn82129 = emergencyBtn82129;
    this.emergencyBtn9191 = emergencyBtn9191;
    this.textView348 = textView348;
    this.textView350 = textView350;
    this.textView395 = textView395;
    this.textView402 = textView402;
    this.textView419 = textView419;
    this.textView420 = textView420;
    this.textView421 = textView421;
    this.textView422 = textView422;
    this.textView423 = textView423;
    this.textView424 = textView424;
    this.textView425 = textView425;
    this.textView426 = textView426;
    this.textView427 = textView427;
    this.textView429 = textView429;
    this.textView430 = textView430;
  }

  /**
   * Wraps a view already inflated from activity_emergency, using whatever default component is set
   * on DataBindingUtil, which may be null when none was set.
   */
  public static ActivityEmergencyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller is left to add
   * the returned root view itself.
   */
  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmergencyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for this layout id over view; the cast
    // relies on that binding being an ActivityEmergencyBinding.
    return ((ActivityEmergencyBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.activity_emergency));
  }

  @Deprecated
  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both go through inflateInternal, and the given component is handed on
    // to the new binding.
    return ((ActivityEmergencyBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_emergency, root, attachToRoot, component));
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false means nothing is attached, the only pairing that makes sense when
    // there is no parent.
    return ((ActivityEmergencyBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_emergency, null, false, component));
  }
}
