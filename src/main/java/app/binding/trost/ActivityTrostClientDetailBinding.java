/*
 * Declares the data-binding type for the activity_trost_client_detail layout: public fields for
 * the swipe-refresh container and its web view, plus static factories. Each inflate or bind
 * overload without a component argument forwards to the deprecated overload, supplying
 * DataBindingUtil's default component. That overload then calls the ViewDataBinding helpers with
 * this layout's id. The helpers return a general ViewDataBinding, so each result is cast to this
 * abstract type.
 */
package app.binding.trost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldator.trost2.shared.feature.v3.ui.common.webview.CommonWebView;

import com.peldator.trost2.R;

public abstract class ActivityTrostClientDetailBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout srlMindKeyDetail;

  @NonNull
  public final CommonWebView wvMindKeyDetail;

  /**
   * Called from a subclass constructor with the views already resolved; _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  protected ActivityTrostClientDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout srlMindKeyDetail, CommonWebView wvMindKeyDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlMindKeyDetail = srlMindKeyDetail;
    this.wvMindKeyDetail = wvMindKeyDetail;
  }

  @NonNull
  public static ActivityTrostClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pairs the caller's parent and attach choice with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrostClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrostClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the library adds the inflated layout
    // to root.
    return (ActivityTrostClientDetailBinding)inflateInternal(inflater, R.layout.activity_trost_client_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTrostClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view is returned without container layout params.
    return (ActivityTrostClientDetailBinding)inflateInternal(inflater, R.layout.activity_trost_client_detail, null, false, component);
  }

  public static ActivityTrostClientDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrostClientDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was inflated elsewhere; the layout id tells the library which layout the
    // view must come from.
    return (ActivityTrostClientDetailBinding)bind(component, view, R.layout.activity_trost_client_detail);
  }
}
