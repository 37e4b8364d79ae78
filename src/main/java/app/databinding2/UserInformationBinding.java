/*
 * Declares the abstract binding for the user_information_activity layout, holding views for a
 * header with back button and title, a profile image and button, and email and password fields
 * with their labels. The static inflate and bind methods all funnel into
 * ViewDataBinding.inflateInternal or the static bind for that layout id, which return a concrete
 * subclass; overloads without a component fill in DataBindingUtil.getDefaultComponent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.core.android.common.ui.UnderLineEditText;

public abstract class UserInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final UnderLineEditText editEmail;

  @NonNull
  public final UnderLineEditText editPassword;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView ivRightPassword;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordChange;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views handed over by a subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected UserInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnProfile, UnderLineEditText editEmail,
      UnderLineEditText editPassword, View header, ImageView imageProfile,
      ImageView ivRightPassword, FrameLayout layoutHeader, TextView tvEmail, TextView tvPassword,
      TextView tvPasswordChange, TextView tvProfile, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnProfile = btnProfile;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.header = header;
    this.imageProfile = imageProfile;
    this.ivRightPassword = ivRightPassword;
    this.layoutHeader = layoutHeader;
    this.tvEmail = tvEmail;
    this.tvPassword = tvPassword;
    this.tvPasswordChange = tvPasswordChange;
    this.tvProfile = tvProfile;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root layout parameters from the layout are not applied.
    return ViewDataBinding.<UserInformationBinding>inflateInternal(inflater, LayoutResourceIds.user_information_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInformationBinding>inflateInternal(inflater, LayoutResourceIds.user_information_activity,root, attachToRoot, component);
  }

  public static UserInformationBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component instead of an explicit
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the given view against this layout id; the cast assumes the view
    // was inflated from user_information_activity.
    return (UserInformationBinding)bind(component, view, LayoutResourceIds.user_information_activity);
  }

  @NonNull
  public static UserInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot) {
    // The non-deprecated entry point for inflating into a parent; it supplies the default
    // component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
