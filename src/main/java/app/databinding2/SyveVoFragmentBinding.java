/*
 * Provides static inflate and bind entry points for the syvevo_fragment layout, returning this
 * abstract type for the SwipeRefreshLayout and RecyclerView it exposes. Overloads lacking a
 * component add DataBindingUtil's default one and forward to the @Deprecated forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout resource, so all entry
 * points share that one resource id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldator.trost2.R;

/**
 * Holds the two views of syvevo_fragment. A subclass finds them and passes them to the
 * constructor.
 */
public abstract class SyveVoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout containerSwipe;

  @NonNull
  public final RecyclerView rvSyvevo;

  /**
   * The two views have different types, so a swapped argument would not compile; both fields are
   * final and set only here.
   */
  protected SyveVoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout containerSwipe, RecyclerView rvSyvevo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSwipe = containerSwipe;
    this.rvSyvevo = rvSyvevo;
  }

  /**
   * Inflates with no parent and attachToRoot false, via the two-argument overload.
   */
  @NonNull
  public static SyveVoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent lets its layout params apply to the inflated root; attachToRoot true also adds the
   * tree to it.
   */
  @NonNull
  public static SyveVoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyveVoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SyveVoFragmentBinding>inflateInternal(inflater, R.layout.syvevo_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SyveVoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SyveVoFragmentBinding>inflateInternal(inflater, R.layout.syvevo_fragment, null, false, component);
  }

  public static SyveVoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from syvevo_fragment.
    return (SyveVoFragmentBinding)bind(component, view, R.layout.syvevo_fragment);
  }
}
