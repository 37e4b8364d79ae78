/*
 * Declares the typed side of the activity_profile_review_webview data binding: six public view
 * fields set by a subclass constructor, plus static factories to inflate or bind that layout.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. When the caller gives no component, DataBindingUtil.getDefaultComponent() is passed. No
 * bindable variables are declared, so the class only exposes views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public abstract class ActivityProfileReviewWebviewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSelectPartner;

  @NonNull
  public final View dividerLower;

  @NonNull
  public final View dividerUpper;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding; the view
   * arguments are stored as they are given.
   */
  protected ActivityProfileReviewWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button btnSelectPartner, View dividerLower,
      View dividerUpper, TextView titleText, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSelectPartner = btnSelectPartner;
    this.dividerLower = dividerLower;
    this.dividerUpper = dividerUpper;
    this.titleText = titleText;
    this.webview = webview;
  }

  @NonNull
  public static ActivityProfileReviewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileReviewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, then defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads are the only ones that take an explicit component; the others reach
   * them with the default.
   */
  @Deprecated
  @NonNull
  public static ActivityProfileReviewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileReviewWebviewBinding>inflateInternal(inflater, LayoutResourceIds.activity_profile_review_webview, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileReviewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileReviewWebviewBinding>inflateInternal(inflater, LayoutResourceIds.activity_profile_review_webview, null, false, component);
  }

  public static ActivityProfileReviewWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileReviewWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding that ViewDataBinding.bind returns for this layout id to this
    // type.
    return (ActivityProfileReviewWebviewBinding)bind(component, view, LayoutResourceIds.activity_profile_review_webview);
  }
}
