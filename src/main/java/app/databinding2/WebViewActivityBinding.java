/*
 * Holds the back button, header, header FrameLayout and ExtendedWebView of a screen as public
 * final fields set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

/**
 * Binding of userlikepartner_activity (WebViewHeaderBindingImpl): back button, header and web
 * view. DataBindingUtil hands out the concrete instance.
 */
public abstract class WebViewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as View, so any header class fits.
   */
  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * Subclasses pass the views in this order; swapping two views of the same type would bind the
   * wrong one.
   */
  protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, View header, FrameLayout layoutHeader, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.webview = webview;
  }
}
