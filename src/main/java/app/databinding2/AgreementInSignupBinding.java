/*
 * Gives data-binding access to the views of the agreement_in_signup_activity layout: a back image,
 * a next button, six check boxes, a constraint layout and six text views, each fixed in a final
 * field at construction. The inflate overloads create the view tree from that layout resource, and
 * the bind overloads attach to a tree that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component and delegate to the ones that take it. Those
 * in turn hand the work to ViewDataBinding with this layout's resource id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AgreementInSignupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cb14;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final CheckBox cbMarketing;

  @NonNull
  public final CheckBox cbPersonal;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final CheckBox cbService;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tv14Link;

  @NonNull
  public final TextView tvMarketing;

  @NonNull
  public final TextView tvPersonalDetail;

  @NonNull
  public final TextView tvPrivacyDetail;

  @NonNull
  public final TextView tvServiceDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that the data-binding machinery has already looked up and stores them unchanged.
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, which keeps them
   * as its own state.
   */
  protected AgreementInSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnNext, CheckBox cb14, CheckBox cbAll, CheckBox cbMarketing,
      CheckBox cbPersonal, CheckBox cbPrivacy, CheckBox cbService, ConstraintLayout layout,
      TextView tv14Link, TextView tvMarketing, TextView tvPersonalDetail,
      TextView tvPrivacyDetail, TextView tvServiceDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.cb14 = cb14;
    this.cbAll = cbAll;
    this.cbMarketing = cbMarketing;
    this.cbPersonal = cbPersonal;
    this.cbPrivacy = cbPrivacy;
    this.cbService = cbService;
    this.layout = layout;
    this.tv14Link = tv14Link;
    this.tvMarketing = tvMarketing;
    this.tvPersonalDetail = tvPersonalDetail;
    this.tvPrivacyDetail = tvPrivacyDetail;
    this.tvServiceDetail = tvServiceDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AgreementInSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, because the component overload below passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgreementInSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreementInSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. When attachToParent is
    // true the new root is added to parent. Any non-null parent also supplies the root's layout
    // params.
    return ViewDataBinding.<AgreementInSignupBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.agreement_in_signup_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AgreementInSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's own layout params from the XML are not applied, so a caller
    // who needs them must use the overload that takes a parent.
    return ViewDataBinding.<AgreementInSignupBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.agreement_in_signup_activity, null, false, component);
  }

  /**
   * For a view that is already inflated from agreement_in_signup_activity; the default component
   * is used, as in the inflate overloads.
   */
  public static AgreementInSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreementInSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this view using this layout's id, and the
    // result is cast to this type.
    return (AgreementInSignupBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.agreement_in_signup_activity);
  }
}
