/*
 * Holds typed references to the seventeen views of the activity_phone_auth layout and offers
 * static factories that build a binding by inflating that layout or by binding a root view that is
 * already inflated. Each factory without a component argument forwards to its deprecated twin,
 * passing DataBindingUtil's default component, and that twin calls into ViewDataBinding with this
 * class's layout id. The view fields are final and set once in the protected constructor, so an
 * instance returned by any factory keeps the same views for its whole life.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView btnResendCode;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final ImageView imageChevron;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final TextView textInputGuide1;

  @NonNull
  public final TextView textInputGuide2;

  @NonNull
  public final TextView textInputTitle1;

  @NonNull
  public final TextView textInputTitle2;

  @NonNull
  public final TextView textRegionCode;

  @NonNull
  public final TextView textSnsWarning;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * local fields. Each view argument must be the matching view from the inflated layout, because
   * the fields are never reassigned.
   */
  protected PhoneAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnNext, TextView btnResendCode, Button btnSendCode,
      EditText editCode, EditText editNumber, ImageView imageChevron, ConstraintLayout layout,
      ConstraintLayout layoutCode, TextView textInputGuide1, TextView textInputGuide2,
      TextView textInputTitle1, TextView textInputTitle2, TextView textRegionCode,
      TextView textSnsWarning, TextView textTimer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnResendCode = btnResendCode;
    this.btnSendCode = btnSendCode;
    this.editCode = editCode;
    this.editNumber = editNumber;
    this.imageChevron = imageChevron;
    this.layout = layout;
    this.layoutCode = layoutCode;
    this.textInputGuide1 = textInputGuide1;
    this.textInputGuide2 = textInputGuide2;
    this.textInputTitle1 = textInputTitle1;
    this.textInputTitle2 = textInputTitle2;
    this.textRegionCode = textRegionCode;
    this.textSnsWarning = textSnsWarning;
    this.textTimer = textTimer;
    this.title = title;
  }

  @NonNull
  public static PhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and the returned binding's root is the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneAuthBinding>inflateInternal(inflater, com.peldator.trost2.R.layout.activity_phone_auth, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutInflater ignores the layout_width and layout_height of
    // the layout's root element. Callers that need those should use the overload that takes a
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoneAuthBinding>inflateInternal(inflater, com.peldator.trost2.R.layout.activity_phone_auth, null, false, component);
  }

  public static PhoneAuthBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_phone_auth layout. The default component is
    // null unless DataBindingUtil.setDefaultComponent was called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneAuthBinding)bind(component, view, com.peldator.trost2.R.layout.activity_phone_auth);
  }
}
