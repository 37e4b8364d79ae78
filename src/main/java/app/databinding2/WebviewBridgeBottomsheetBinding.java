/*
 * Declares the data-binding class for the WebView bridge bottom sheet layout. It exposes two text
 * buttons, an image and the title and content texts as final fields, which a subclass fills
 * through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those hand
 * LayoutResourceIds.fragment_webview_bridge_bottomsheet to ViewDataBinding's inflate and bind
 * helpers and cast the result to this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class WebviewBridgeBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView containerImage;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Called by a concrete subclass with views it has already resolved; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected WebviewBridgeBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLeft, TextView btnRight, ImageView containerImage,
      TextView textContent, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.containerImage = containerImage;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @NonNull
  public static WebviewBridgeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebviewBridgeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewBridgeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewBridgeBottomsheetBinding>inflateInternal(inflater, LayoutResourceIds.fragment_webview_bridge_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebviewBridgeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebviewBridgeBottomsheetBinding>inflateInternal(inflater, LayoutResourceIds.fragment_webview_bridge_bottomsheet, null, false, component);
  }

  public static WebviewBridgeBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewBridgeBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic ViewDataBinding.bind result for this layout id is cast to this class.
    return (WebviewBridgeBottomsheetBinding)bind(component, view, LayoutResourceIds.fragment_webview_bridge_bottomsheet);
  }
}
