/*
 * Exposes the instant counseling layout's back button, header, title and ExtendedWebView, and
 * offers static bind and inflate entry points keyed to
 * LayoutResourceIds.instant_counseling_activity. Each public overload without a component passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload calls
 * ViewDataBinding's bind or inflateInternal and casts the returned binding to this type. The
 * protected constructor stores the four views in final fields, so they stay fixed for the life of
 * the binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public abstract class InstantCounselingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields by it.
   */
  protected InstantCounselingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, FrameLayout layoutHeader, TextView tvTitle, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  public static InstantCounselingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstantCounselingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is right only for a view inflated from instant_counseling_activity, since that
    // layout id decides which binding class is built.
    return (InstantCounselingBinding)bind(component, view, LayoutResourceIds.instant_counseling_activity);
  }

  @NonNull
  public static InstantCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstantCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded as given, so with true the inflated tree becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstantCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InstantCounselingBinding)inflateInternal(inflater, LayoutResourceIds.instant_counseling_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InstantCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return (InstantCounselingBinding)inflateInternal(inflater, LayoutResourceIds.instant_counseling_activity, null, false, component);
  }
}
