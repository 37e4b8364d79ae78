/*
 * Defines the abstract data binding for the fragment_client_main layout. It keeps non-null
 * references to the header buttons and badges, the mini banner, the refresh panel, the skeleton,
 * the blank views and the ExtendedWebView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_client_main layout id, and every bind overload
 * ends in ViewDataBinding.bind with that same id. The data binding library picks the concrete
 * subclass that is returned. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public abstract class ClientMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeCart;

  @NonNull
  public final TextView badgeNotice;

  @NonNull
  public final ImageButton btnCart;

  @NonNull
  public final ImageView btnMiniBannerClose;

  @NonNull
  public final ImageButton btnNotice;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final TextView descMiniBanner;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View headerBar;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ConstraintLayout layoutMiniBanner;

  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final TextView refreshTitle;

  @NonNull
  public final View skeleton;

  @NonNull
  public final TextView titleMiniBanner;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final ExtendedWebView webview;

  @NonNull
  public final View webviewBlank;

  /**
   * Subclasses pass the views in exactly this parameter order, and each one is stored in the field
   * of the same name. Several parameters share a type (TextView, ImageButton, View,
   * ConstraintLayout), so a swapped argument in a subclass would still compile but wire the wrong
   * view. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ClientMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeCart, TextView badgeNotice, ImageButton btnCart, ImageView btnMiniBannerClose,
      ImageButton btnNotice, ImageButton btnSearch, TextView descMiniBanner,
      ConstraintLayout header, View headerBar, ImageView imageBanner,
      ConstraintLayout layoutMiniBanner, ConstraintLayout refresh, Button refreshBtn,
      TextView refreshTitle, View skeleton, TextView titleMiniBanner, View viewBlank,
      ExtendedWebView webview, View webviewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeCart = badgeCart;
    this.badgeNotice = badgeNotice;
    this.btnCart = btnCart;
    this.btnMiniBannerClose = btnMiniBannerClose;
    this.btnNotice = btnNotice;
    this.btnSearch = btnSearch;
    this.descMiniBanner = descMiniBanner;
    this.header = header;
    this.headerBar = headerBar;
    this.imageBanner = imageBanner;
    this.layoutMiniBanner = layoutMiniBanner;
    this.refresh = refresh;
    this.refreshBtn = refreshBtn;
    this.refreshTitle = refreshTitle;
    this.skeleton = skeleton;
    this.titleMiniBanner = titleMiniBanner;
    this.viewBlank = viewBlank;
    this.webview = webview;
    this.webviewBlank = webviewBlank;
  }

  /**
   * Delegates to the four-argument overload with the default component. With attachToRoot true,
   * the inflated layout is added to root, and root must then be non-null.
   */
  @NonNull
  public static ClientMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument only types the result; the actual class comes from the library's
    // mapping for fragment_client_main.
    return ViewDataBinding.<ClientMainFragmentBinding>inflateInternal(inflater, LayoutResourceIds.fragment_client_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout params that a parent would supply are not
   * applied to the root.
   */
  @NonNull
  public static ClientMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false so the caller decides where the returned root view goes.
    return ViewDataBinding.<ClientMainFragmentBinding>inflateInternal(inflater, LayoutResourceIds.fragment_client_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_client_main layout. The cast at the next
   * overload assumes the mapper returns this type for that id.
   */
  public static ClientMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClientMainFragmentBinding)bind(component, view, LayoutResourceIds.fragment_client_main);
  }
}
