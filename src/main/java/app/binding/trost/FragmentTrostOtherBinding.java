/*
 * Declares the data-binding type for the fragment_trost_other layout, with public fields for its
 * SwipeRefreshLayout and CommonWebView. Overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads call inflateInternal
 * or bind with the fragment_trost_other id and cast the resulting ViewDataBinding to this type.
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

public abstract class FragmentTrostOtherBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout srlTrostMain;

  @NonNull
  public final CommonWebView wvTrostMain;

  /**
   * Subclasses pass the already mapped views here, along with the count of observable fields for
   * the base class to track.
   */
  protected FragmentTrostOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout srlTrostMain, CommonWebView wvTrostMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlTrostMain = srlTrostMain;
    this.wvTrostMain = wvTrostMain;
  }

  @NonNull
  public static FragmentTrostOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrostOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrostOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding to create; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return (FragmentTrostOtherBinding)inflateInternal(inflater, R.layout.fragment_trost_other, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTrostOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTrostOtherBinding)inflateInternal(inflater, R.layout.fragment_trost_other, null, false, component);
  }

  public static FragmentTrostOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrostOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must be the root of an inflated fragment_trost_other layout
    // for the library to match it.
    return (FragmentTrostOtherBinding)bind(component, view, R.layout.fragment_trost_other);
  }
}
