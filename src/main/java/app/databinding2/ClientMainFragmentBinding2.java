/*
 * Holds typed references to the views of the client_main_fragment layout so callers can reach them
 * without findViewById: the header with its title and buttons, the notice badge, the mini banner,
 * the skeleton and the web view. Instances are made only through the static inflate and bind
 * methods. The overloads without a component fill in DataBindingUtil's default component. They
 * then pass the call to the deprecated overloads, which give the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The view fields are final and set once
 * in the constructor, so they point at the same views for the whole life of the binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

/**
 * Abstract class for Holders that use Data Binding
 */
public abstract class ClientMainFragmentBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView badgeNotice;

  @NonNull
  public final ImageView btnMiniBannerClose;

  @NonNull
  public final ImageView btnNotice;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final TextView descMiniBanner;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View headerBar;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ConstraintLayout layoutMiniBanner;

  @NonNull
  public final View skeleton;

  @NonNull
  public final TextView titleMiniBanner;

  /**
   * Declared with the project's ExtendedWebView type, so callers can use its members without a
   * cast.
   */
  @NonNull
  public final ExtendedWebView webview;

  /**
   * Protected, so only subclasses can build it, passing in the views they found in the inflated
   * tree; the first three arguments go to ViewDataBinding unchanged.
   */
  protected ClientMainFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeNotice, ImageView btnMiniBannerClose, ImageView btnNotice, ImageView btnSearch,
      ImageView btnSetting, ConstraintLayout clNotice, TextView descMiniBanner, Guideline glStart,
      ConstraintLayout header, View headerBar, TextView headerTitle, ImageView imageBanner,
      ConstraintLayout layoutMiniBanner, View skeleton, TextView titleMiniBanner,
      ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeNotice = badgeNotice;
    this.btnMiniBannerClose = btnMiniBannerClose;
    this.btnNotice = btnNotice;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.clNotice = clNotice;
    this.descMiniBanner = descMiniBanner;
    this.glStart = glStart;
    this.header = header;
    this.headerBar = headerBar;
    this.headerTitle = headerTitle;
    this.imageBanner = imageBanner;
    this.layoutMiniBanner = layoutMiniBanner;
    this.skeleton = skeleton;
    this.titleMiniBanner = titleMiniBanner;
    this.webview = webview;
  }

  /**
   * Wraps a view that was already inflated from client_main_fragment, using the default binding
   * component.
   */
  public static ClientMainFragmentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ClientMainFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view's layout attributes have nothing to resolve against
   * until the caller attaches the view.
   */
  @NonNull
  public static ClientMainFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} inflate API that takes an DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ClientMainFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here: inflateInternal inflates client_main_fragment and returns the
    // binding for its root as this type.
    return ViewDataBinding.<ClientMainFragmentBinding2>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.client_main_fragment, root, attachToRoot, component);
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} inflate API that takes an DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ClientMainFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, called with a null root and attachToRoot false.
    return ViewDataBinding.<ClientMainFragmentBinding2>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.client_main_fragment, null, false, component);
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} inflate API that takes an DataBindingComponent.
   */
  @Deprecated
  public static ClientMainFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is narrowed here; the view has to
    // come from client_main_fragment.
    return (ClientMainFragmentBinding2)bind(component, view, com.peldator.trost2.LayoutResourceIds.client_main_fragment);
  }
}
