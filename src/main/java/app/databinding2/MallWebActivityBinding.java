/*
 * Declares the view handles of the mall_web_activity layout and the static factories that create
 * or attach one. One handle, containerLoading, is itself a binding for an included layout rather
 * than a plain view. As in the other bindings, overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The rest pass the layout id to the base class, which
 * builds the subclass and fills these fields through the protected constructor.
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

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public abstract class MallWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * A nested binding, so its views are reached through its own fields; the subclass registers it
   * as contained so its pending work runs together with this one.
   */
  @NonNull
  public final MallWebLoadingBinding containerLoading;

  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * Views arrive in alphabetical field order; the subclass casts each one from its slot array
   * before calling.
   */
  protected MallWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, MallWebLoadingBinding containerLoading, View header, FrameLayout layoutHeader,
      TextView tvTitle, ExtendedWebView webview) {
    // Base initialisation comes first; the subclass passes 1 here for the included binding it
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.containerLoading = containerLoading;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static MallWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id decides which binding class the base class builds.
    return ViewDataBinding.<MallWebActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mall_web_activity, null, false, component);
  }

  @NonNull
  public static MallWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent nothing is attached, whatever attachToParent says.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MallWebActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mall_web_activity, parent, attachToParent, component);
  }

  public static MallWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout; the cast assumes the id
    // maps to this type.
    return (MallWebActivityBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.mall_web_activity);
  }
}
