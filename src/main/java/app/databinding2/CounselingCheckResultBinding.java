/*
 * Declares the data-binding class for the counseling check result layout, exposing its confirm
 * button, header and web view as final fields. A subclass supplies these views through the
 * protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those hand
 * LayoutResourceIds.counseling_check_result_activity to the ViewDataBinding helpers and return the
 * result typed as this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public abstract class CounselingCheckResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ExtendedWebView webView;

  /**
   * Called by a concrete subclass with views it has already resolved. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected CounselingCheckResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, FrameLayout header, ExtendedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.header = header;
    this.webView = webView;
  }

  @NonNull
  public static CounselingCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CounselingCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CounselingCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CounselingCheckResultBinding>inflateInternal(inflater, LayoutResourceIds.counseling_check_result_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CounselingCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attaching.
    return ViewDataBinding.<CounselingCheckResultBinding>inflateInternal(inflater, LayoutResourceIds.counseling_check_result_activity, null, false, component);
  }

  public static CounselingCheckResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CounselingCheckResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic ViewDataBinding.bind result for this layout id is cast to this class.
    return (CounselingCheckResultBinding)bind(component, view, LayoutResourceIds.counseling_check_result_activity);
  }
}
