/*
 * Gives typed access to the views of syvevo_detail_activity, plus the static bind and inflate
 * entry points for that layout. A subclass passes the five views to the protected constructor. The
 * overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads. Those pass the layout id to the base class and cast the result.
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

/**
 * Holds the id'd views of syvevo_detail_activity. Each field is set once in the constructor
 * and is never null.
 */
public abstract class SyveVoDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared with the app's ExtendedWebView type rather than a framework view type.
   */
  @NonNull
  public final ExtendedWebView webview;

  /**
   * The arguments follow field order. The header slot takes any View, so passing another of these
   * views there by mistake still compiles.
   */
  protected SyveVoDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, View header, FrameLayout layoutHeader, TextView tvTitle,
      ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  public static SyveVoDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoDetailActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (SyveVoDetailActivityBinding)bind(bindingComponent, view, LayoutResourceIds.syvevo_detail_activity);
  }

  @Deprecated
  @NonNull
  public static SyveVoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates by layout id through the base class; with attachToRoot false, root only supplies
    // layout params.
    return (SyveVoDetailActivityBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_detail_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SyveVoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyveVoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent, so the caller must add the returned root to a hierarchy.
    return (SyveVoDetailActivityBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_detail_activity, null, false, bindingComponent);
  }

}
