/*
 * Exposes the five views of the hospital webview link screen, namely the close button, the header
 * view and its frame, the title text and the web view, as typed final fields. It also gives static
 * helpers that inflate that layout or bind to a view already inflated from it. The overloads that
 * take no component pass DataBindingUtil's default component, then every path reaches the base
 * class's bind or inflateInternal with this one layout resource.
 */
package app.binding;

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

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

import com.peldator.trost2.R;

public abstract class HospitalWebviewLinkActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * Stores views that the subclass has already cast from its mapped slots, so each field is set
   * exactly once.
   */
  protected HospitalWebviewLinkActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, View header, FrameLayout layoutHeader,
      TextView tvTitle, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  public static HospitalWebviewLinkActivityBinding bind(@NonNull View view) {
    // The one-argument form pulls in the default component, so callers never deal with the
    // component type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HospitalWebviewLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HospitalWebviewLinkActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, and this only works for a view tree built from
    // the webview link layout.
    return (HospitalWebviewLinkActivityBinding)bind(component, view, R.layout.mental_therapy_hospital_webview_link_activity);
  }

  @Deprecated
  @NonNull
  public static HospitalWebviewLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot values go straight to the inflater, so with true the layout is
    // added to root at once.
    return (HospitalWebviewLinkActivityBinding)inflateInternal(inflater, R.layout.mental_therapy_hospital_webview_link_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HospitalWebviewLinkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HospitalWebviewLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached root view to attach
    // itself.
    return (HospitalWebviewLinkActivityBinding)inflateInternal(inflater, R.layout.mental_therapy_hospital_webview_link_activity, null, false, component);
  }
}
