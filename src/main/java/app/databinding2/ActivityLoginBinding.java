/*
 * Declares the view handles and the presenter variable for the activity_login layout, plus the
 * static entry points that produce a binding for it. Each inflate or bind call without a component
 * forwards to its overload with DataBindingUtil.getDefaultComponent(). Those overloads hand the
 * layout id to the base class, which creates the concrete subclass and fills the final view fields
 * through the protected constructor. The presenter field is written by the subclass's setPresenter
 * and read back by getPresenter.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.domain.intro.login.LoginPresenter;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final View barEmailStatus;

  @NonNull
  public final View barPasswordStatus;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnTrostLogin;

  @NonNull
  public final EditText editTextId;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final LinearLayout introInputLayout;

  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final FrameLayout introTitleLayout;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView loginBtnFind;

  @NonNull
  public final LinearLayout loginBtnSave;

  @NonNull
  public final CheckBox loginCheckboxSave;

  /**
   * Null until setPresenter assigns it; it is protected so the subclass can write it directly.
   */
  @Bindable
  protected LoginPresenter presenter;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. The subclass passes views cast from its bindings array in exactly this order, so the
   * two orders must stay in step.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barEmailStatus, View barPasswordStatus, ImageView btnBack, Button btnTrostLogin,
      EditText editTextId, EditText editTextPassword, LinearLayout introInputLayout,
      LinearLayout introLayout, FrameLayout introTitleLayout, LinearLayout layoutContent,
      TextView loginBtnFind, LinearLayout loginBtnSave, CheckBox loginCheckboxSave) {
    // Hands the binding component, root and count of observed local fields to the base class
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barEmailStatus = barEmailStatus;
    this.barPasswordStatus = barPasswordStatus;
    this.btnBack = btnBack;
    this.btnTrostLogin = btnTrostLogin;
    this.editTextId = editTextId;
    this.editTextPassword = editTextPassword;
    this.introInputLayout = introInputLayout;
    this.introLayout = introLayout;
    this.introTitleLayout = introTitleLayout;
    this.layoutContent = layoutContent;
    this.loginBtnFind = loginBtnFind;
    this.loginBtnSave = loginBtnSave;
    this.loginCheckboxSave = loginCheckboxSave;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id decides which binding class the base class builds, and the returned object is
    // typed as this class.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent nothing is attached, whatever attachToParent says.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_login, parent, attachToParent, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id resolves to a subclass of this type.
    return (ActivityLoginBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.activity_login);
  }

  /**
   * Abstract so the subclass decides how a new presenter is stored; getPresenter reads the same
   * field whichever subclass set it.
   */
  public abstract void setPresenter(@Nullable LoginPresenter presenter);

  @Nullable
  public LoginPresenter getPresenter() {
    return presenter;
  }
}
