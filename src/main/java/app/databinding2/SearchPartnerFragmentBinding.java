/*
 * Holds typed references to the views of the fragment_searchpartner layout, including an
 * ExtendedWebView and a Material AppBarLayout, and offers static inflate and bind entry points.
 * Overloads without a component add DataBindingUtil's default one and forward to the @Deprecated
 * forms, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout
 * resource. Being abstract, the class is returned as a concrete subclass that finds the eighteen
 * views and passes them to the protected constructor.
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

import com.google.android.material.appbar.AppBarLayout;
import com.peldator.trost2.R;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public abstract class SearchPartnerFragmentBinding extends ViewDataBinding {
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
  public final AppBarLayout header;

  @NonNull
  public final View headerBar;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ConstraintLayout layoutMiniBanner;

  /**
   * Typed as ExtendedWebView rather than WebView, so the view passed in must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ExtendedWebView mWebview;

  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final TextView refreshTitle;

  @NonNull
  public final View skeleton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleMiniBanner;

  /**
   * Parameters follow the alphabetical order of the field names and are all stored as given. Six
   * TextViews and three ImageButtons share types, so swapping two of them in a subclass compiles
   * yet binds the wrong view.
   */
  protected SearchPartnerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeCart, TextView badgeNotice, ImageButton btnCart, ImageView btnMiniBannerClose,
      ImageButton btnNotice, ImageButton btnSearch, TextView descMiniBanner, AppBarLayout header,
      View headerBar, ImageView imageBanner, ConstraintLayout layoutMiniBanner,
      ExtendedWebView mWebview, ConstraintLayout refresh, Button refreshBtn, TextView refreshTitle,
      View skeleton, TextView title, TextView titleMiniBanner) {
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
    this.mWebview = mWebview;
    this.refresh = refresh;
    this.refreshBtn = refreshBtn;
    this.refreshTitle = refreshTitle;
    this.skeleton = skeleton;
    this.title = title;
    this.titleMiniBanner = titleMiniBanner;
  }

  /**
   * Inflates with no parent and attachToRoot false, through the two-argument overload.
   */
  @NonNull
  public static SearchPartnerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, its layout params apply to the inflated root; attachToRoot true also adds the
   * tree to it.
   */
  @NonNull
  public static SearchPartnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPartnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPartnerFragmentBinding>inflateInternal(inflater, R.layout.fragment_searchpartner, root, attachToRoot, component);
  }

  /**
   * Same result as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static SearchPartnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchPartnerFragmentBinding>inflateInternal(inflater, R.layout.fragment_searchpartner, null, false, component);
  }

  public static SearchPartnerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPartnerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from fragment_searchpartner.
    return (SearchPartnerFragmentBinding)bind(component, view, R.layout.fragment_searchpartner);
  }
}
