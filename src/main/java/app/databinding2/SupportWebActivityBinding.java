/*
 * Declares the abstract data-binding type for support_web_activity, exposing a header with back
 * button and title above an ExtendedWebView. The fields are filled once by the protected
 * constructor called from the subclass. Every static overload ends in ViewDataBinding.bind or
 * inflateInternal with the support_web_activity id, supplying DataBindingUtil's default component
 * when the caller passes none, and the library picks the concrete subclass.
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

public abstract class SupportWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged as the count of observable fields the
   * subclass tracks.
   */
  protected SupportWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, View header, FrameLayout layoutHeader, TextView tvTitle,
      ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  /**
   * Binds a view already inflated from support_web_activity; unlike the inflate overloads, it is
   * not marked NonNull.
   */
  public static SupportWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SupportWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SupportWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportWebActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SupportWebActivityBinding)bind(component, view, LayoutResourceIds.support_web_activity);
  }

  @Deprecated
  @NonNull
  public static SupportWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the binding the library builds for support_web_activity to be a subclass
    // of this type.
    return (SupportWebActivityBinding)inflateInternal(inflater, LayoutResourceIds.support_web_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SupportWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller attaches getRoot() itself.
    return (SupportWebActivityBinding)inflateInternal(inflater, LayoutResourceIds.support_web_activity, null, false, component);
  }
}
