/*
 * Typed holder for the fifteen views of the email_auth_activity layout, each stored once as a
 * final field by the protected constructor. EmailAuthBindingImpl locates the concrete views and
 * passes them in. The static bind and inflate overloads route through ViewDataBinding with
 * R.layout.email_auth_activity and downcast the result. When no component is given, they use
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

public abstract class EmailAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as a TextView, not a Button. Callers get only TextView methods without a cast.
   */
  @NonNull
  public final TextView btnNoReceiveMail;

  @NonNull
  public final Button btnSend;

  /**
   * The only view whose appearance EmailAuthBindingImpl sets, through adapterShadow in
   * executeBindings.
   */
  @NonNull
  public final ConstraintLayout cardNoEmail;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView imgMailStatus;

  @NonNull
  public final ImageView ivCaution;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvDescEmail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUserEmail;

  /**
   * Parameters follow the field order. EmailAuthBindingImpl passes them from its mapped view slots
   * in exactly this order, so reordering either side puts views in the wrong fields or makes its
   * casts fail.
   */
  protected EmailAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnClose, TextView btnNoReceiveMail, Button btnSend,
      ConstraintLayout cardNoEmail, View header, ImageView imgMailStatus, ImageView ivCaution,
      FrameLayout layoutHeader, TextView tvDescEmail, TextView tvDescription, TextView tvInfo,
      TextView tvTitle, TextView txtStatus, TextView txtUserEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNoReceiveMail = btnNoReceiveMail;
    this.btnSend = btnSend;
    this.cardNoEmail = cardNoEmail;
    this.header = header;
    this.imgMailStatus = imgMailStatus;
    this.ivCaution = ivCaution;
    this.layoutHeader = layoutHeader;
    this.tvDescEmail = tvDescEmail;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.txtStatus = txtStatus;
    this.txtUserEmail = txtUserEmail;
  }

  public static EmailAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of email_auth_activity, because bind resolves the
    // binding by that layout id.
    return (EmailAuthBinding)bind(component, view, R.layout.email_auth_activity);
  }

  @NonNull
  public static EmailAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached.
    return (EmailAuthBinding)inflateInternal(inflater, R.layout.email_auth_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EmailAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return (EmailAuthBinding)inflateInternal(inflater, R.layout.email_auth_activity, null, false, component);
  }
}
